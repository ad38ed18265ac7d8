/*
 * Rebuilds objects from Android Parcels for about thirty types, using a single creator whose
 * integer kind, fixed at construction, picks both the type that createFromParcel reads and the
 * element type of the array that newArray returns. Most kinds read the SafeParcel layout. An
 * object header gives the end position, then tagged fields are read in any order until that end,
 * and unknown tags are skipped. A few kinds instead hand the Parcel to the target type's own
 * constructor or read plain values in a fixed order. Kind 0 wraps a versioned parcelable, and any
 * kind above 28 or below 0 falls through to the list-result layout.
 */
package app.parcel;

import signin.ParcelableIntentResult;
import signin.ResultWrapper;
import signin.ScopeResult;

import state.SignInResult;

import request.AccountRequest;
import request.ConsentRequest;
import request.ScopeHolder;
import request.TokenHolder;
import request.TokenRequest;

import identity.AccountData;
import identity.AuthorizationRequestData;
import identity.AuthorizationResponse;
import identity.AuthorizationResult;
import identity.ClearTokenRequestData;
import identity.ConsentData;
import identity.CredentialData;
import identity.RevokeAccessRequestData;
import identity.ScopeData;
import identity.SessionInfo;

import cache.CacheEntry;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import status.ProgressData;
import status.StatusData;

import activity.IntentResult;

import model.ItemHolder;
import model.ListResult;
import model.ResultBody;
import model.TaggedValue;

import exception.ParcelException;

import config.ConfigData;

import util.ParcelValidator;

import java.util.ArrayList;

/**
 * {@link Parcelable.Creator} shared by several parcelable types; the kind passed to the
 * constructor selects which type is read and which array type is created.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selector for both switches below, so one creator instance serves exactly one type. It is
     * read on every call and never changed after construction, so createFromParcel and newArray
     * agree for the life of the object.
     */
    public final int mKind;

    /**
     * No range check is done, so any int is accepted. Kinds 0 to 28 each map to a named type, and
     * every other value, negative ones included, takes the default branch in both switches.
     */
    public ParcelCreator(int kind) {
        mKind = kind;
    }

    /**
     * Returns a fully built object or lets the reader's exception propagate. In the SafeParcel
     * branches a field that never appears in the Parcel keeps its local default (null, false or
     * 0). If a field tag appears twice, the later value overwrites the earlier one, because each
     * case simply reassigns its local.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // The case labels here must stay in step with those in newArray: a kind that reads one
        // type here but allocates a different array type there would fail with an
        // ArrayStoreException when a typed array is filled.
        return switch (mKind) {
            // The versioned-parcelable wrapper reads its own data from the Parcel, so nothing else
            // is consumed here.
            case 0 -> new ParcelImpl(in);
            case 1 -> {
                // Reads the object header and returns the absolute data position where this
                // object's fields end. The loop below compares the current position against it to
                // know when all fields have been consumed.
                int end = SafeParcelReader.validateObjectHeader(in);
                int number1 = 0;
                int number2 = 0;
                Intent intent = null;
                // Each pass reads one field header and then that field's payload, so the position
                // strictly advances; the loop stops once it reaches the end returned by the
                // header.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // The cast keeps only the low 16 bits of the header, which hold the field
                    // number; the upper bits carry the payload size. For example, a header of
                    // 0x00040003 becomes field 3 with a four-byte payload.
                    switch ((char) header) {
                        case 1: {
                            number1 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 2: {
                            number2 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 3: {
                            intent = (Intent) SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
                            break;
                        }
                        // Tags this kind does not know are skipped by their declared size, so data
                        // written with extra fields still parses and the loop stays aligned with
                        // later fields.
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                // Throws if the position is not exactly at the end, which catches a payload that
                // claimed more or fewer bytes than its fields actually used.
                SafeParcelReader.ensureAtEnd(in, end);
                // Missing fields arrive here as 0, 0 and null, so the constructor must tolerate a
                // null Intent.
                yield new ParcelableIntentResult(number1, number2, intent);
            }
            case 2 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                ArrayList list1 = null;
                String text2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            // Field 1 is a list of strings and field 2 a single string, but the
                            // constructor below takes them in the opposite order.
                            list1 = SafeParcelReader.createStringList(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Arguments are passed as (field 2, field 1), so swapping them would silently put
                // the string list where the string belongs only if the types allowed it; here they
                // do not, which keeps the order fixed.
                yield new ScopeResult(text2, list1);
            }
            case 3 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                int number1 = 0;
                StatusData statusData = null;
                ResultBody body = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            number1 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 2: {
                            // Nested parcelables are read through their own CREATOR, which
                            // consumes exactly the bytes of the field's payload before the loop
                            // continues.
                            statusData = (StatusData) SafeParcelReader.createParcelable(in, header, StatusData.CREATOR);
                            break;
                        }
                        case 3: {
                            body = (ResultBody) SafeParcelReader.createParcelable(in, header, ResultBody.CREATOR);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // A Parcel without fields 2 or 3 yields a wrapper holding null status and null
                // body.
                yield new ResultWrapper(number1, statusData, body);
            }
            case 4 -> {
                // This kind does not use a SafeParcel header. The constructor consumes its own
                // part of the stream first, and only then is the status code read as the next int.
                SignInResult signInResult = new SignInResult(in);
                // This read depends on the constructor having left the position right after its
                // data; reading the int first would shift every later value by four bytes.
                signInResult.statusCode = in.readInt();
                yield signInResult;
            }
            // These kinds delegate entirely to the types' Parcel constructors, which decide the
            // layout themselves.
            case 5 -> new ScopeHolder(in);
            case 6 -> new TokenHolder(in);
            case 7 -> {
                // Plain sequential layout: the account name string comes first, then the mode int.
                // The writer must use the same order because there are no tags to realign on.
                AccountRequest accountRequest = new AccountRequest();
                accountRequest.accountName = in.readString();
                accountRequest.mode = in.readInt();
                yield accountRequest;
            }
            case 8 -> {
                TokenRequest tokenRequest = new TokenRequest();
                tokenRequest.pageToken = null;
                tokenRequest.tags = new ArrayList();
                tokenRequest.tokenHolders = new ArrayList();
                // From here on the fields are read in a fixed sequence with no tags: two string
                // lists, a typed array, an int, a string, a string list and two typed lists.
                // Inserting or reordering any read would misparse every value after it.
                tokenRequest.scopes = in.createStringArrayList();
                tokenRequest.audiences = in.createStringArrayList();
                // The typed array and the typed lists use the element types' own creators, so the
                // element layouts are defined by those types.
                tokenRequest.scopeHolders = in.createTypedArray(ScopeHolder.CREATOR);
                tokenRequest.flags = in.readInt();
                tokenRequest.pageToken = in.readString();
                tokenRequest.tags = in.createStringArrayList();
                tokenRequest.tokenHolders = in.createTypedArrayList(TokenHolder.CREATOR);
                // This is the last value read for this kind, so the Parcel position ends just past
                // the account request list.
                tokenRequest.accountRequests = in.createTypedArrayList(AccountRequest.CREATOR);
                yield tokenRequest;
            }
            // Delegates to the type's own constructor, with no header or tags read here.
            case 9 -> new ConsentRequest(in);
            case 10 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                ArrayList scopes = null;
                String text2 = null;
                boolean flag3 = false;
                boolean flag4 = false;
                Account account = null;
                String text6 = null;
                String text7 = null;
                boolean flag8 = false;
                Bundle bundle = null;
                boolean flag10 = false;
                int number11 = 0;
                // This kind has eleven possible tags. Booleans default to false and the int
                // defaults to 0 when their tags are absent, so the caller cannot tell an absent
                // field from an explicit false or 0.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            // Each Scope element is rebuilt through Scope.CREATOR, giving a list
                            // of Scope objects rather than plain strings.
                            scopes = SafeParcelReader.createTypedList(in, header, Scope.CREATOR);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 3: {
                            flag3 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 4: {
                            flag4 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 5: {
                            account = (Account) SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                            break;
                        }
                        case 6: {
                            text6 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 7: {
                            text7 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 8: {
                            flag8 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 9: {
                            // A Bundle field is read as a nested Bundle payload. A missing tag
                            // leaves the argument null rather than an empty Bundle.
                            bundle = SafeParcelReader.createBundle(in, header);
                            break;
                        }
                        case 10: {
                            flag10 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 11: {
                            number11 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 11 exactly, so a new tag must be added both
                // to the switch and in the matching position of this call.
                yield new AuthorizationRequest(
                        scopes, text2, flag3, flag4, account, text6, text7, flag8, bundle, flag10, number11);
            }
            case 11 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text1 = null;
                String text2 = null;
                String text3 = null;
                ArrayList list4 = null;
                GoogleSignInAccount signInAccount = null;
                PendingIntent pendingIntent = null;
                Bundle bundle = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 4: {
                            // Field 4 is a plain string list, unlike the typed Scope lists other
                            // kinds read.
                            list4 = SafeParcelReader.createStringList(in, header);
                            break;
                        }
                        case 5: {
                            signInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        case 6: {
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 7: {
                            bundle = SafeParcelReader.createBundle(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 7.
                yield new AuthorizationRequestData(
                        text1, text2, text3, list4, signInAccount, pendingIntent, bundle);
            }
            case 12 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                // Several of this kind's fields are themselves SafeParcel objects decoded by other
                // kinds of this same creator, such as the consent, response, credential and
                // session types, each through its CREATOR.
                ConsentData consent = null;
                AuthorizationResponse response = null;
                String text3 = null;
                boolean flag4 = false;
                int number5 = 0;
                CredentialData credential = null;
                SessionInfo session = null;
                boolean flag8 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            consent = (ConsentData) SafeParcelReader.createParcelable(in, header, ConsentData.CREATOR);
                            break;
                        }
                        case 2: {
                            response = (AuthorizationResponse) SafeParcelReader.createParcelable(in, header, AuthorizationResponse.CREATOR);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 4: {
                            flag4 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 5: {
                            number5 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 6: {
                            credential = (CredentialData) SafeParcelReader.createParcelable(in, header, CredentialData.CREATOR);
                            break;
                        }
                        case 7: {
                            session = (SessionInfo) SafeParcelReader.createParcelable(in, header, SessionInfo.CREATOR);
                            break;
                        }
                        case 8: {
                            flag8 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 8, so an absent nested object reaches the
                // constructor as null.
                yield new AuthorizationResult(consent, response, text3,flag4, number5, credential, session, flag8);
            }
            case 13 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                PendingIntent pendingIntent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // With only one known tag, any other tags are skipped, and an empty body yields a
                // request with a null PendingIntent.
                yield new RevokeAccessRequestData(pendingIntent);
            }
            case 14 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                // The locals are declared in a different order from their tags, but only the tag
                // number decides which one a field fills.
                boolean flag2 = false;
                String text1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 2: {
                            flag2 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments are passed as (tag 1, tag 2).
                yield new ScopeData(text1, flag2);
            }
            case 15 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text1 = null;
                String text2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments are passed as (tag 1, tag 2), both possibly null.
                yield new ClearTokenRequest(text1, text2);
            }
            case 16 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text1 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                boolean flag5 = false;
                int number6 = 0;
                ArrayList scopeList = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 4: {
                            text4 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 5: {
                            flag5 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 6: {
                            number6 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 7: {
                            // Tag 7 holds a list of elements built by the ScopeData creator, the
                            // same type this creator builds for kind 14.
                            scopeList = SafeParcelReader.createTypedList(in, header, ScopeData.CREATOR);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 7.
                yield new ClearTokenRequestData(
                        text1, text2, text3, text4, flag5, number6, scopeList);
            }
            case 17 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text2 = null;
                String text3 = null;
                String text5 = null;
                ArrayList list6 = null;
                ArrayList scopeList = null;
                String text9 = null;
                // The flags are declared out of order, but each is still bound to its tag: flag1
                // to tag 1, flag4 to tag 4 and flag7 to tag 7.
                boolean flag1 = false;
                boolean flag7 = false;
                boolean flag4 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 4: {
                            flag4 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 5: {
                            text5 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 6: {
                            list6 = SafeParcelReader.createStringList(in, header);
                            break;
                        }
                        case 7: {
                            flag7 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 8: {
                            scopeList = SafeParcelReader.createTypedList(in, header, ScopeData.CREATOR);
                            break;
                        }
                        case 9: {
                            text9 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 9, mixing the booleans back into their tag
                // positions.
                yield new AuthorizationResponse(
                        flag1, text2, text3, flag4, text5,list6, flag7, scopeList, text9);
            }
            case 18 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                boolean flag1 = false;
                String text2 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The constructor takes the string from tag 2 first and the boolean from tag 1
                // second, the reverse of tag order.
                yield new SessionInfo(
                        text2,flag1);
            }
            case 19 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                byte[] bytes = null;
                boolean flag1 = false;
                String text3 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        case 2: {
                            // The byte array is read as a length-prefixed payload, and a missing
                            // tag leaves it null.
                            bytes = SafeParcelReader.createByteArray(in, header);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments are passed in tag order 1, 2, 3.
                yield new CredentialData(
                        flag1,bytes, text3);
            }
            case 20 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                boolean flag1 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag1 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // An empty body produces a ConsentData built with false.
                yield new ConsentData(flag1);
            }
            case 21 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text3 = null;
                Account account = null;
                ArrayList scopes = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            // Tag 1 is the scope list, tag 2 the account and tag 3 the string. The
                            // constructor below takes them in that tag order.
                            scopes = SafeParcelReader.createTypedList(in, header, Scope.CREATOR);
                            break;
                        }
                        case 2: {
                            account = (Account) SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Any absent tag arrives here as null.
                yield new RevokeAccessRequest(scopes, account, text3);
            }
            case 22 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text1 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                Uri uri = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                ConfigData config = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 3: {
                            text3 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 4: {
                            text4 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 5: {
                            // The Uri is read through Uri.CREATOR like any other nested
                            // parcelable.
                            uri = (Uri) SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
                            break;
                        }
                        case 6: {
                            text6 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 7: {
                            text7 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 8: {
                            text8 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 9: {
                            config = (ConfigData) SafeParcelReader.createParcelable(in, header, ConfigData.CREATOR);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 9, with the Uri in position 5 and the nested
                // config last.
                yield new AccountData(text1, text2, text3, text4, uri, text6, text7, text8, config);
            }
            case 23 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                int number1 = 0;
                int number2 = 0;
                Bundle bundle = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            number1 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 2: {
                            number2 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 3: {
                            bundle = SafeParcelReader.createBundle(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Two ints and a Bundle in tag order. Absent ints become 0.
                yield new CacheEntry(number1, number2, bundle);
            }
            case 24 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text2 = null;
                GoogleSignInOptions options = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        // Only tags 2 and 5 are known here. Tags such as 1, 3 or 4 fall to the
                        // default branch and are skipped without being stored.
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 5: {
                            options = (GoogleSignInOptions) SafeParcelReader.createParcelable(in, header, GoogleSignInOptions.CREATOR);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The result is built from the string in tag 2 and the options in tag 5, which may
                // be null if the tag was missing.
                yield new SignInConfiguration(
                        text2,options);
            }
            case 25 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                PendingIntent pendingIntent = null;
                String text4 = null;
                // This is a boxed Integer rather than an int so that a missing tag, or one with a
                // zero-size payload, can be passed on as null instead of 0.
                Integer number5 = null;
                int number1 = 0;
                int number2 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            number1 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 2: {
                            number2 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            text4 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 5: {
                            // Optional int: size 0 means absent, size 4 holds the value
                            int size = SafeParcelReader.readSize(in, header);
                            // A zero-size field carries no bytes, so nothing more is read and the
                            // value stays null.
                            if (size == 0) {
                                number5 = null;
                            } else {
                                if (size != 4) {
                                    // A negative size prints as eight hex digits, for example -1
                                    // gives "ffffffff".
                                    String hex = Integer.toHexString(size);
                                    throw new ParcelException("Expected size 4 got " + size + " (0x" + hex + ")", in);
                                }
                                // Reached only when the size is exactly 4, so reading one int
                                // consumes the whole payload. For example, a size of 8 instead
                                // throws with the message "Expected size 4 got 8 (0x8)".
                                number5 = in.readInt();
                            }
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments follow tag order 1 to 5, with the last one possibly null.
                yield new StatusData(
                        number1,number2,pendingIntent,text4, number5);
            }
            case 26 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                boolean flag4 = false;
                int number2 = 0;
                // This starts at -1 rather than 0, so a Parcel without tag 3 yields -1 for this
                // value, while the other fields fall back to null, 0 or false.
                long number3 = -1L;
                String text1 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        case 2: {
                            number2 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 3: {
                            number3 = SafeParcelReader.readLong(in, header);
                            break;
                        }
                        case 4: {
                            flag4 = SafeParcelReader.readBoolean(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The constructor takes the long from tag 3 first, then tags 1, 4 and 2.
                yield new ProgressData(
                        number3,text1, flag4, number2);
            }
            case 27 -> {
                // This kind has no SafeParcel header. It checks the Parcel argument before reading
                // from it.
                ParcelValidator.checkNotNull(in, "parcel");
                int value = in.readInt();
                // The first int is the value. The second int is a presence marker: zero means no
                // Intent follows and null is used, while any non-zero value means an Intent is
                // read from the following bytes.
                Intent intent = (in.readInt() != 0) ? Intent.CREATOR.createFromParcel(in) : null;
                // The constructor takes the Intent first and the int second, the reverse of the
                // read order.
                yield new IntentResult(intent, value);
            }
            case 28 -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                String text2 = null;
                int number1 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            number1 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 2: {
                            text2 = SafeParcelReader.createString(in, header);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // The constructor takes the string from tag 2 before the int from tag 1.
                yield new TaggedValue(
                        text2,number1);
            }
            // Catches every kind not listed above, including negative values and anything above
            // 28, and parses an int count or code in tag 1 and a list of items in tag 2.
            default -> {
                int end = SafeParcelReader.validateObjectHeader(in);
                int number1 = 0;
                ArrayList items = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1: {
                            number1 = SafeParcelReader.readInt(in, header);
                            break;
                        }
                        case 2: {
                            // The items are rebuilt through the item holder's own creator, giving
                            // a typed list.
                            items = SafeParcelReader.createTypedList(in, header, ItemHolder.CREATOR);
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // A Parcel without tag 2 yields a ListResult with a null list, not an empty one.
                yield new ListResult(number1,items);
            }
        };
    }

    /**
     * Returns an empty array of the type that createFromParcel builds for the same kind, so
     * callers filling a typed array from this creator get matching element types.
     */
    @Override
    public final Object[] newArray(int size) {
        // Every label here mirrors the corresponding branch in createFromParcel, and a negative
        // size makes the allocation throw NegativeArraySizeException.
        return switch (mKind) {
            // Kind 0 returns wrapper instances, so its array is typed to the wrapper rather than
            // to the wrapped object.
            case 0 -> new ParcelImpl[size];
            case 1 -> new ParcelableIntentResult[size];
            case 2 -> new ScopeResult[size];
            case 3 -> new ResultWrapper[size];
            case 4 -> new SignInResult[size];
            case 5 -> new ScopeHolder[size];
            case 6 -> new TokenHolder[size];
            case 7 -> new AccountRequest[size];
            case 8 -> new TokenRequest[size];
            case 9 -> new ConsentRequest[size];
            case 10 -> new AuthorizationRequest[size];
            case 11 -> new AuthorizationRequestData[size];
            case 12 -> new AuthorizationResult[size];
            case 13 -> new RevokeAccessRequestData[size];
            case 14 -> new ScopeData[size];
            case 15 -> new ClearTokenRequest[size];
            case 16 -> new ClearTokenRequestData[size];
            case 17 -> new AuthorizationResponse[size];
            case 18 -> new SessionInfo[size];
            case 19 -> new CredentialData[size];
            case 20 -> new ConsentData[size];
            case 21 -> new RevokeAccessRequest[size];
            case 22 -> new AccountData[size];
            case 23 -> new CacheEntry[size];
            case 24 -> new SignInConfiguration[size];
            case 25 -> new StatusData[size];
            case 26 -> new ProgressData[size];
            case 27 -> new IntentResult[size];
            case 28 -> new TaggedValue[size];
            // Like the default read branch, this covers every kind outside 0 to 28.
            default -> new ListResult[size];
        };
    }
}
