/*
 * Rebuilds sign-in objects from Parcels in the field-tagged format that ParcelReader reads, and
 * picks the target class by the type given at construction: 0 for GoogleSignInAccount, 1 for
 * GoogleSignInOptions, and any other value for SignInAccount. createFromParcel reads a header that
 * gives where the object ends, loops over tagged fields, keeps the ones it knows and skips the
 * rest, then passes the collected values to the matching constructor. newArray switches on the
 * same type, so both methods agree on the class.
 */
package auth2;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.proxy.ClientPermission;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import safeparcel.ParcelReader;

import java.util.ArrayList;

public final class SignInCreator implements Parcelable.Creator {

    /**
     * Fixed at construction, it selects the branch in both newArray and createFromParcel.
     */
    public final int type;

    public SignInCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i typed to the class this creator builds, with every element
        // null.
        switch (this.type) {
            case 0:
                return new GoogleSignInAccount[i];
            case 1:
                return new GoogleSignInOptions[i];
            default:
                return new SignInAccount[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // The returned value is compared with dataPosition below, so it marks where this
                // object's data ends in the parcel.
                int iReadHeader = ParcelReader.readHeader(parcel);
                // Each local keeps its default of 0 or null when the parcel lacks the matching
                // field, and that default reaches the constructor.
                int i = 0;
                String string = null;
                long j = 0;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                Uri uri = null;
                String string7 = null;
                String string8 = null;
                ArrayList arrayListReadParcelableList = null;
                String string9 = null;
                while (parcel.dataPosition() < iReadHeader) {
                    // Each field begins with one int header, and every read or skip call below
                    // receives it along with the parcel.
                    int i2 = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header, which serve as
                    // the field id, so a header of 0x00080003 gives id 3.
                    switch ((char) i2) {
                        case 1:
                            i = ParcelReader.readInt(parcel, i2);
                            break;
                        case 2:
                            string2 = ParcelReader.readString(parcel, i2);
                            break;
                        case 3:
                            string3 = ParcelReader.readString(parcel, i2);
                            break;
                        case 4:
                            string8 = ParcelReader.readString(parcel, i2);
                            break;
                        case 5:
                            string9 = ParcelReader.readString(parcel, i2);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(parcel, i2, Uri.CREATOR);
                            break;
                        case 7:
                            string7 = ParcelReader.readString(parcel, i2);
                            break;
                        case 8:
                            j = ParcelReader.readLong(parcel, i2);
                            break;
                        case 9:
                            string = ParcelReader.readString(parcel, i2);
                            break;
                        case 10:
                            arrayListReadParcelableList = ParcelReader.readParcelableList(parcel, i2, Scope.CREATOR);
                            break;
                        case 11:
                            string4 = ParcelReader.readString(parcel, i2);
                            break;
                        case 12:
                            string5 = ParcelReader.readString(parcel, i2);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so a parcel with extra
                            // fields still decodes.
                            ParcelReader.skipUnknownField(parcel, i2);
                            break;
                    }
                }
                ParcelReader.skipToEnd(parcel, iReadHeader);
                // Arguments follow field-id order 1 to 12, not the order the locals were declared,
                // so field 4 (string8) is fourth and field 9 (string) is ninth.
                return new GoogleSignInAccount(i, string2, string3, string8, string9, uri, string7, j, string, arrayListReadParcelableList, string4, string5);
            case 1:
                // GoogleSignInOptions uses field ids 1 to 10, and the three booleans stay false
                // when their fields are absent.
                int iReadHeader2 = ParcelReader.readHeader(parcel);
                int i3 = 0;
                ArrayList arrayList = null;
                Account account = null;
                String string10 = null;
                String string11 = null;
                ArrayList arrayListReadParcelableList2 = null;
                boolean zReadBoolean = false;
                boolean zReadBoolean2 = false;
                boolean zReadBoolean3 = false;
                String string13 = null;
                while (parcel.dataPosition() < iReadHeader2) {
                    int i4 = parcel.readInt();
                    switch ((char) i4) {
                        case 1:
                            i3 = ParcelReader.readInt(parcel, i4);
                            break;
                        case 2:
                            arrayList = ParcelReader.readParcelableList(parcel, i4, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(parcel, i4, Account.CREATOR);
                            break;
                        case 4:
                            zReadBoolean = ParcelReader.readBoolean(parcel, i4);
                            break;
                        case 5:
                            zReadBoolean2 = ParcelReader.readBoolean(parcel, i4);
                            break;
                        case 6:
                            zReadBoolean3 = ParcelReader.readBoolean(parcel, i4);
                            break;
                        case 7:
                            string10 = ParcelReader.readString(parcel, i4);
                            break;
                        case 8:
                            string11 = ParcelReader.readString(parcel, i4);
                            break;
                        case 9:
                            // Field 9 is a list of ClientPermission objects, and it goes through
                            // GoogleSignInOptions.c before the constructor receives it.
                            arrayListReadParcelableList2 = ParcelReader.readParcelableList(parcel, i4, ClientPermission.CREATOR);
                            break;
                        case 10:
                            string13 = ParcelReader.readString(parcel, i4);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, i4);
                            break;
                    }
                }
                ParcelReader.skipToEnd(parcel, iReadHeader2);
                // Arguments again follow field-id order, 1 through 10.
                return new GoogleSignInOptions(i3, arrayList, account, zReadBoolean, zReadBoolean2, zReadBoolean3, string10, string11, GoogleSignInOptions.c(arrayListReadParcelableList2), string13);
            // SignInAccount reads only ids 4, 7 and 8. Its two strings default to empty strings
            // rather than null, and the account defaults to null.
            default:
                int iReadHeader3 = ParcelReader.readHeader(parcel);
                String string14 = "";
                String string15 = "";
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < iReadHeader3) {
                    int i5 = parcel.readInt();
                    char c = (char) i5;
                    if (c == 4) {
                        string14 = ParcelReader.readString(parcel, i5);
                    } else if (c == 7) {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, i5, GoogleSignInAccount.CREATOR);
                    } else if (c != '\b') {
                        ParcelReader.skipUnknownField(parcel, i5);
                    } else {
                        string15 = ParcelReader.readString(parcel, i5);
                    }
                }
                ParcelReader.skipToEnd(parcel, iReadHeader3);
                // Constructor order is field 4, then field 7, then field 8.
                return new SignInAccount(string14, googleSignInAccount, string15);
        }
    }
}
