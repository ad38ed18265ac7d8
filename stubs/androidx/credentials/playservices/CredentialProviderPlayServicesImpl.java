// Stand-in for androidx credentials' Play services provider; androidx and Play services are not
// served here. Only its two callbacks that hand a result to the app's handlers are here.
package androidx.credentials.playservices;

import credentials.CredentialResultHandler;
import credentials.CredentialStateHandler;

public final class CredentialProviderPlayServicesImpl {
    public static void deliverResult(CredentialResultHandler handler, Object result) {
        handler.onResult(result);
    }

    public static void deliverState(CredentialStateHandler handler, Object state) {
        handler.onState(state);
    }
}
