/*
 * Builds parcels by hand in the SafeParcel layout and checks what ParcelCreator makes of them for
 * each kind. A field is an int header with the id in the low 16 bits and the byte size in the high
 * 16, followed by its data; an object is a field with id 0x4F45 wrapping its fields. open and
 * close let a test write a field of unknown size first and patch the size in afterwards. read
 * rewinds the parcel to 0 before decoding.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import activity.IntentResult;
import android.content.Intent;
import android.os.Parcel;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;
import exception.ParcelException;
import identity.AuthorizationResult;
import identity.ClearTokenRequestData;
import identity.ScopeData;
import java.util.List;
import model.ListResult;
import model.TaggedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.AccountRequest;
import request.TokenRequest;
import signin.ResultWrapper;
import status.StatusData;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    private Parcel p;

    /**
     * Each call puts a fresh parcel in p, so the helpers and later assertions all see the same
     * one.
     */
    private Object read(int kind, Runnable write) {
        p = Parcel.obtain();
        write.run();
        p.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(p);
    }

    private Object readObject(int kind, Runnable fields) {
        return read(kind, () -> object(fields));
    }

    /** Writes a header placeholder with this id and returns where the field's data starts. */
    private int open(int id) {
        p.writeInt(id);
        return p.dataPosition();
    }

    /** Back-patches the size of the field opened at start into its header's high 16 bits. */
    private void close(int start) {
        int end = p.dataPosition();
        // The header sits in the 4 bytes before start; its id is read back so only the size bits
        // change.
        p.setDataPosition(start - 4);
        int id = p.readInt();
        p.setDataPosition(start - 4);
        // For example, a field of 8 data bytes with id 2 becomes 0x00080002.
        p.writeInt((end - start) << 16 | id);
        p.setDataPosition(end);
    }

    private void object(Runnable fields) {
        int start = open(0x4F45);
        fields.run();
        close(start);
    }

    /**
     * A field header around a whole object, so the nested object carries its own header inside the
     * field.
     */
    private void objectField(int id, Runnable fields) {
        int start = open(id);
        object(fields);
        close(start);
    }

    private void intField(int id, int value) {
        // An int always takes 4 bytes, so the size is written directly instead of back-patched.
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    private void stringField(int id, String value) {
        int start = open(id);
        // writeString adds a length prefix and padding, all of which close counts.
        p.writeString(value);
        close(start);
    }

    @Test
    public void readsKindsWithNestedObjectsAndLists() {
        // Kind 3: field 1 is the version, field 2 a status object with its code in 2 and message
        // in 4, and field 3 the body.
        ResultWrapper wrapper = (ResultWrapper) readObject(3, () -> {
            intField(1, 2);
            objectField(2, () -> {
                intField(2, 16);
                stringField(4, "busy");
            });
            objectField(3, () -> intField(1, 9));
        });
        assertEquals(2, wrapper.versionCode);
        assertEquals(16, wrapper.status.statusCode);
        assertEquals("busy", wrapper.status.message);
        assertNotNull(wrapper.body);

        AuthorizationRequest request = (AuthorizationRequest) readObject(10, () -> {
            // Field 1 is a list written by hand: the count 2, then for each scope an int 1, its
            // name and an int 1; the second entry is profile with versionCode 1.
            int start = open(1);
            p.writeInt(2);
            for (String name : new String[] {"email", "profile"}) {
                p.writeInt(1);
                p.writeString(name);
                p.writeInt(1);
            }
            close(start);
            stringField(2, "client");
            // Field 4 set to 1 reads as idTokenRequested true, and field 11 as flags.
            intField(4, 1);
            intField(11, 3);
        });
        List<Scope> scopes = request.requestedScopes;
        assertEquals("profile", scopes.get(1).name);
        assertEquals(1, scopes.get(1).versionCode);
        assertEquals("client", request.serverClientId);
        assertTrue(request.idTokenRequested && request.flags == 3);

        // Kind 12 nests one object per part: consent, the access token, credential bytes and
        // session, with field 8 as the complete flag.
        AuthorizationResult result = (AuthorizationResult) readObject(12, () -> {
            objectField(1, () -> intField(1, 1));
            objectField(2, () -> stringField(2, "token"));
            objectField(6, () -> {
                int start = open(2);
                p.writeByteArray(new byte[] {1, 2, 3});
                close(start);
            });
            objectField(7, () -> stringField(2, "session"));
            intField(8, 1);
        });
        assertTrue(result.consent.granted && result.complete);
        assertEquals("token", result.response.accessToken);
        assertArrayEquals(new byte[] {1, 2, 3}, result.credential.data);
        assertEquals("session", result.session.sessionId);

        ClearTokenRequestData cleared = (ClearTokenRequestData) readObject(16, () -> {
            stringField(1, "old");
            // Field 7 is a typed list: count 1, a present marker 1, then the scope object.
            int start = open(7);
            p.writeInt(1);
            p.writeInt(1);
            object(() -> {
                stringField(1, "email");
                intField(2, 1);
            });
            close(start);
        });
        ScopeData scope = (ScopeData) cleared.scopes.get(0);
        assertEquals("old", cleared.token);
        assertEquals("email", scope.scope);
        assertTrue(scope.granted);
    }

    @Test
    public void takesIdsInAnyOrderLastRepeatWinsAndSkipsUnknownIds() {
        TaggedValue value = (TaggedValue) readObject(28, () -> {
            stringField(2, "tag");
            intField(1, 5);
            // An unknown id 0x101 with 8 bytes of data is passed over by its size.
            p.writeInt(8 << 16 | 0x101);
            p.writeLong(-1L);
            // Size 0xFFFF in the high bits means the real size follows as its own int; this repeat
            // of id 1 replaces the earlier 5 with 7.
            p.writeInt(0xFFFF0000 | 1);
            p.writeInt(4);
            p.writeInt(7);
        });
        assertEquals("tag", value.tag);
        assertEquals(7, value.value);
    }

    @Test
    public void kind25ReadsOptionalIntAndRejectsOtherSizes() {
        // Without field 5, or with field 5 of size 0 as the bare header 5 gives, connectionResult
        // is null; a written 0 stays 0.
        assertNull(((StatusData) readObject(25, () -> intField(1, 1))).connectionResult);
        assertNull(((StatusData) readObject(25, () -> p.writeInt(5))).connectionResult);
        assertEquals(Integer.valueOf(0), ((StatusData) readObject(25, () -> intField(5, 0))).connectionResult);
        ParcelException e = assertThrows(ParcelException.class, () -> readObject(25, () -> {
            // An 8-byte field 5 is rejected because an Integer must take exactly 4 bytes.
            p.writeInt(8 << 16 | 5);
            p.writeLong(4L);
        }));
        assertEquals("Expected size 4 got 8 (0x8)", e.getMessage());
    }

    @Test
    public void kind27ReadsIntentOnlyWhenFlagIsSet() {
        // Kind 27 has no object header: a result code, then a flag, then the Intent only when the
        // flag is 1.
        IntentResult none = (IntentResult) read(27, () -> {
            p.writeInt(-1);
            p.writeInt(0);
        });
        assertNull(none.intent);
        assertEquals(-1, none.resultCode);
        IntentResult some = (IntentResult) read(27, () -> {
            p.writeInt(3);
            p.writeInt(1);
            new Intent("a.b.VIEW").writeToParcel(p, 0);
        });
        assertEquals("a.b.VIEW", some.intent.getAction());
        assertEquals(3, some.resultCode);
    }

    @Test
    public void kind8ReadsFieldsInFixedOrder() {
        // Kind 8 is also unframed: two string lists, a typed array of one scope holder, flags 6,
        // the page token, tags, an empty token holder list, and a one-entry account list whose
        // name and mode follow its present marker.
        TokenRequest request = (TokenRequest) read(8, () -> {
            p.writeStringList(List.of("s"));
            p.writeStringList(List.of("a1", "a2"));
            p.writeInt(1);
            p.writeInt(1);
            object(() -> intField(1, 1));
            p.writeInt(6);
            p.writeString("page");
            p.writeStringList(List.of("t"));
            p.writeInt(0);
            p.writeInt(1);
            p.writeInt(1);
            p.writeString("me@x");
            p.writeInt(2);
        });
        assertEquals(List.of("s"), request.scopes);
        assertEquals(List.of("a1", "a2"), request.audiences);
        assertEquals(1, request.scopeHolders.length);
        assertEquals(6, request.flags);
        assertEquals("page", request.pageToken);
        assertEquals(List.of("t"), request.tags);
        assertTrue(request.tokenHolders.isEmpty());
        AccountRequest account = (AccountRequest) request.accountRequests.get(0);
        assertEquals("me@x", account.accountName);
        assertEquals(2, account.mode);
        // Nothing is left unread.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void objectCutShortFailsWithParcelException() {
        assertThrows(ParcelException.class, () -> read(28, () -> {
            // An object header claiming 64 bytes with only 8 behind it must fail.
            p.writeInt(64 << 16 | 0x4F45);
            p.writeInt(4 << 16 | 1);
            p.writeInt(1);
        }));
        assertThrows(ParcelException.class, () -> read(28, () -> {
            // Here the object claims 4 bytes, but its one field needs 8 and runs past the object's
            // end.
            p.writeInt(4 << 16 | 0x4F45);
            p.writeInt(4 << 16 | 1);
            p.writeInt(1);
        }));
    }

    @Test
    public void newArrayMakesArrayOfKindType() {
        // Kind 14 makes ScopeData arrays, while kind 99 gives ListResult arrays, even for length
        // 0.
        assertEquals(ScopeData[].class, new ParcelCreator(14).newArray(2).getClass());
        assertEquals(ListResult[].class, new ParcelCreator(99).newArray(0).getClass());
    }
}
