/*
 * Rebuilds objects from an Android Parcel for twenty-nine parcelable types, with one integer
 * chosen at construction deciding which type both createFromParcel and newArray produce. Kinds 0
 * to 5 either hand the parcel to a platform or library constructor or read a fixed sequence of raw
 * values. Kinds that carry a single string read it and pass it to a parse method. The rest read a
 * framed record through reader.ParcelReader: readHeader gives an end offset, a loop dispatches
 * each field header on its low 16 bits while the parcel position is below that offset, and finish
 * is then called with the same offset. Any kind not matched by a case, negatives included, falls
 * to the default branch in both methods.
 */
package app.parcelable;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.Month;

import result.ActivityResult;

import result.IntentSenderRequest;

import fido.Algorithm;
import fido.AlgorithmException;
import fido.AttestationInfo;
import fido.AttestationStatement;
import fido.AuthenticatorInfo;
import fido.AuthenticatorResponse;
import fido.BinaryPayload;
import fido.BooleanFlag;
import fido.BooleanOption;
import fido.BooleanValue;
import fido.ByteArrayList;
import fido.ClientExtensions;
import fido.CounterValue;
import fido.CredentialEntry;
import fido.CredentialList;
import fido.CredentialPayload;
import fido.EncodedString;
import fido.EncodedStringException;
import fido.ExtendedResponse;
import fido.ExtensionId;
import fido.ExtensionIdException;
import fido.FlagHolder;
import fido.NameHolder;
import fido.ParamsCompanion;
import fido.ParamsException;
import fido.Protocol;
import fido.ProtocolException;
import fido.PublicKeyInfo;
import fido.Reference;
import fido.ResponseExtensions;
import fido.StringValue;
import fido.TransportHint;
import fido.TransportRecord;
import fido.TransportType;
import fido.TransportTypeException;
import fido.UserInfo;

import java.util.ArrayList;

import bytes.ByteSequence;

import runtime.Intrinsics;

import transport.TransportException;

/**
 * Each instance serves one type for its whole life, since kind is final and set only by the
 * constructor; the case numbers in createFromParcel and newArray must name the same type, so
 * adding a type means adding a case to both with the same number.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Values 0 to 28 select a specific case; every other value selects CredentialList.
    */
   public final int kind;

   /**
    * No range check is made here; an out-of-range kind is accepted and later handled by the
    * default branches.
    */
   public TypedParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reads one object starting at the parcel's current position. readInt, readLong and readString
    * consume raw values in sequence with no type tags, so the order of reads in each case must
    * mirror the order the writer used.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
      // The parcel goes straight to the ParcelImpl constructor, so all reading for this kind
      // happens there.
      case 0:
         return new ParcelImpl(parcel);
      case 1: {
         // The values are read as month, month2, month3, validator, but passed as month, month2,
         // validator, month3, so changing either order alone would bind a value to the wrong
         // parameter.
         Month month = (Month)parcel.readParcelable(Month.class.getClassLoader());
         Month month2 = (Month)parcel.readParcelable(Month.class.getClassLoader());
         Month month3 = (Month)parcel.readParcelable(Month.class.getClassLoader());
         DateValidatorPointForward dateValidatorPointForward = (DateValidatorPointForward)parcel.readParcelable(DateValidatorPointForward.class.getClassLoader());
         int i = parcel.readInt();
         return new CalendarConstraints(month, month2, dateValidatorPointForward, month3, i);
      }
      case 2: {
         long l = parcel.readLong();
         return new DateValidatorPointForward(l);
      }
      case 3: {
         int i = parcel.readInt();
         int j = parcel.readInt();
         return Month.create(i, j);
      }
      case 4: {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int i = parcel.readInt();
         Intent intent = null;
         // An int flag follows the result code. A flag of 0 leaves intent null and nothing more is
         // read; any other value means a full Intent follows and is read with Intent.CREATOR. For
         // example, the ints -1 then 0 give an ActivityResult with code -1 and no Intent.
         if (parcel.readInt() != 0) {
            intent = Intent.CREATOR.createFromParcel(parcel);
         }

         return new ActivityResult(intent, i);
      }
      case 5: {
         Intrinsics.checkNotNullParameter(parcel, "inParcel");
         Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
         // The IntentSender is required, so checkNotNull fails on a null read; the Intent after it
         // may be null and is cast without a check, and the two trailing ints become the third and
         // fourth arguments in the order read.
         Intrinsics.checkNotNull(parcelable);
         IntentSender sender = (IntentSender)parcelable;
         Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
         int i = parcel.readInt();
         int j = parcel.readInt();
         return new IntentSenderRequest(sender, intent, i, j);
      }
      case 6: {
         String name = parcel.readString();

         // The value travels in its string form and Transport.fromString turns it back. Its
         // checked exception is wrapped in a RuntimeException because createFromParcel declares no
         // checked exceptions.
         try {
            return Transport.fromString(name);
         } catch (TransportException e) {
            throw new RuntimeException(e);
         }
      }
      case 7: {
         String name = parcel.readString();

         // Same string-then-parse pattern as kind 6, with ProtocolException rethrown unchecked.
         try {
            return Protocol.parse(name);
         } catch (ProtocolException e) {
            throw new RuntimeException(e);
         }
      }
      case 8: {
         // readHeader returns the offset where this record ends. Each field starts with a header
         // int, and (char)j keeps its low 16 bits as the field id, so a header of 0x00040001
         // yields id 1. Id 1 carries the boolean and any other id goes to skipUnknownField. If id
         // 1 never appears, z stays false; if it repeats, the last occurrence wins.
         int i = reader.ParcelReader.readHeader(parcel);
         boolean z = false;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               z = reader.ParcelReader.readBoolean(parcel, j);
            }
         }

         // finish receives the end offset from readHeader once the loop has stopped.
         reader.ParcelReader.finish(parcel, i);
         return new FlagHolder(z);
      }
      case 9: {
         int i = reader.ParcelReader.readHeader(parcel);
         // The counter defaults to 0 when field 1 is absent.
         long l = 0L;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               l = reader.ParcelReader.readLong(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new CounterValue(l);
      }
      case 10: {
         int i = reader.ParcelReader.readHeader(parcel);
         // Same single-boolean layout as kind 8; only the type built differs.
         boolean z = false;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               z = reader.ParcelReader.readBoolean(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new BooleanValue(z);
      }
      case 11: {
         int i = reader.ParcelReader.readHeader(parcel);
         // Same single-boolean layout again, building a BooleanOption.
         boolean z = false;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               z = reader.ParcelReader.readBoolean(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new BooleanOption(z);
      }
      case 12: {
         int i = reader.ParcelReader.readHeader(parcel);
         // value stays null if field 1 is missing, so StringValue can receive null.
         String value = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               value = reader.ParcelReader.createString(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new StringValue(value);
      }
      case 13: {
         // Fields 1 to 3 are byte arrays and field 4 is an int. Because each id is matched in the
         // switch, fields may arrive in any order, and u defaults to 0.
         int i = reader.ParcelReader.readHeader(parcel);
         int u = 0;
         byte[] raw = null;
         byte[] m = null;
         byte[] cp = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 1:
               raw = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 2:
               m = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 3:
               cp = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 4:
               u = reader.ParcelReader.readInt(parcel, j);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         // Each present array is wrapped with its full length; a missing one stays null rather
         // than becoming an empty sequence.
         return new BinaryPayload(raw == null ? null : ByteSequence.wrap(raw, raw.length), m == null ? null : ByteSequence.wrap(m, m.length), cp == null ? null : ByteSequence.wrap(cp, cp.length), u);
      }
      case 14: {
         int i = reader.ParcelReader.readHeader(parcel);
         byte[][] arrays = null;

         fields:
         while(parcel.dataPosition() < i) {
            int header = parcel.readInt();
            if ((char)header != 1) {
               reader.ParcelReader.skipUnknownField(parcel, header);
            } else {
               // This field is read by hand rather than through a helper: readSize gives the
               // field's byte length, and start marks where its data begins.
               int size = reader.ParcelReader.readSize(parcel, header);
               int start = parcel.dataPosition();
               // A zero-length field means a null list, not an empty one.
               if (size == 0) {
                  arrays = null;
               } else {
                  // A non-empty field starts with an element count followed by that many byte
                  // arrays. A negative count makes the array allocation throw
                  // NegativeArraySizeException.
                  int count = parcel.readInt();
                  byte[][] read = new byte[count][];
                  int index = 0;

                  while(true) {
                     if (index >= count) {
                        // After the last element the position is set to start + size, so reading
                        // resumes exactly at the field's end whatever the arrays consumed; for
                        // example, start 100 and size 40 resume at 140. The labeled continue then
                        // returns to the outer field loop.
                        parcel.setDataPosition(start + size);
                        arrays = read;
                        continue fields;
                     }

                     read[index] = parcel.createByteArray();
                     ++index;
                  }
               }
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new ByteArrayList(arrays);
      }
      case 15: {
         // Field ids run from 2 to 14, and id 1 or any higher id takes the default branch. Every
         // field is optional, so an absent one reaches ExtendedResponse as null.
         int i = reader.ParcelReader.readHeader(parcel);
         Reference u = null;
         CredentialPayload ti = null;
         byte[] pt = null;
         ArrayList transports = null;
         Double timeout = null;
         ArrayList rec = null;
         UserInfo ui = null;
         Integer minPinLength = null;
         PublicKeyInfo credProps = null;
         String requestCtx = null;
         ClientExtensions ext = null;
         String rpId = null;
         ResultReceiver reason = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 2:
               u = (Reference)reader.ParcelReader.readParcelable(parcel, j, Reference.CREATOR);
               break;
            case 3:
               ti = (CredentialPayload)reader.ParcelReader.readParcelable(parcel, j, CredentialPayload.CREATOR);
               break;
            case 4:
               pt = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 5:
               transports = reader.ParcelReader.createTypedList(parcel, j, TransportHint.CREATOR);
               break;
            case 6:
               // This field is a nullable double. A size of 0 means null was written; otherwise
               // enforceSize is given 8, the byte width of a double, before readDouble.
               int timeoutSize = reader.ParcelReader.readSize(parcel, j);
               if (timeoutSize == 0) {
                  timeout = null;
               } else {
                  reader.ParcelReader.enforceSize(parcel, timeoutSize, 8);
                  timeout = parcel.readDouble();
               }
               break;
            case 7:
               rec = reader.ParcelReader.createTypedList(parcel, j, TransportRecord.CREATOR);
               break;
            case 8:
               ui = (UserInfo)reader.ParcelReader.readParcelable(parcel, j, UserInfo.CREATOR);
               break;
            case 9:
               // Same nullable pattern for an Integer, with 4 as the expected width.
               int pinSize = reader.ParcelReader.readSize(parcel, j);
               if (pinSize == 0) {
                  minPinLength = null;
               } else {
                  reader.ParcelReader.enforceSize(parcel, pinSize, 4);
                  minPinLength = parcel.readInt();
               }
               break;
            case 10:
               credProps = (PublicKeyInfo)reader.ParcelReader.readParcelable(parcel, j, PublicKeyInfo.CREATOR);
               break;
            case 11:
               requestCtx = reader.ParcelReader.createString(parcel, j);
               break;
            case 12:
               ext = (ClientExtensions)reader.ParcelReader.readParcelable(parcel, j, ClientExtensions.CREATOR);
               break;
            case 13:
               rpId = reader.ParcelReader.createString(parcel, j);
               break;
            case 14:
               reason = (ResultReceiver)reader.ParcelReader.readParcelable(parcel, j, ResultReceiver.CREATOR);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         // Arguments follow the field ids 2 to 14 in order, not the order in which the fields
         // arrived.
         return new ExtendedResponse(u, ti, pt, transports, timeout, rec, ui, minPinLength, credProps, requestCtx, ext, rpId, reason);
      }
      case 16: {
         // Ids 1 to 8 fill the constructor arguments, and any that are missing stay null.
         int i = reader.ParcelReader.readHeader(parcel);
         String clientData = null;
         String authenticatorData = null;
         byte[] ebn = null;
         AuthenticatorInfo clientInfo = null;
         AttestationStatement ii = null;
         AttestationInfo challenge = null;
         ResponseExtensions extensions = null;
         String providerId = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 1:
               clientData = reader.ParcelReader.createString(parcel, j);
               break;
            case 2:
               authenticatorData = reader.ParcelReader.createString(parcel, j);
               break;
            case 3:
               ebn = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 4:
               clientInfo = (AuthenticatorInfo)reader.ParcelReader.readParcelable(parcel, j, AuthenticatorInfo.CREATOR);
               break;
            case 5:
               ii = (AttestationStatement)reader.ParcelReader.readParcelable(parcel, j, AttestationStatement.CREATOR);
               break;
            case 6:
               challenge = (AttestationInfo)reader.ParcelReader.readParcelable(parcel, j, AttestationInfo.CREATOR);
               break;
            case 7:
               extensions = (ResponseExtensions)reader.ParcelReader.readParcelable(parcel, j, ResponseExtensions.CREATOR);
               break;
            case 8:
               providerId = reader.ParcelReader.createString(parcel, j);
               break;
            case 9:
               reader.ParcelReader.createString(parcel, j);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new AuthenticatorResponse(clientData, authenticatorData, ebn, clientInfo, ii, challenge, extensions, providerId);
      }
      case 17: {
         // A name at id 2, a byte array at id 3, and at id 4 a typed list whose elements are built
         // with Transport.CREATOR.
         int i = reader.ParcelReader.readHeader(parcel);
         String name = null;
         byte[] data = null;
         ArrayList transports = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 2:
               name = reader.ParcelReader.createString(parcel, j);
               break;
            case 3:
               data = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 4:
               transports = reader.ParcelReader.createTypedList(parcel, j, Transport.CREATOR);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new TransportRecord(name, data, transports);
      }
      case 18: {
         int i = reader.ParcelReader.readHeader(parcel);
         String name = null;
         Integer value = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 2:
               name = reader.ParcelReader.createString(parcel, j);
               break;
            case 3:
               // Field 3 uses the nullable-int layout: a size of 0 leaves value null, and
               // otherwise exactly 4 bytes are expected.
               int u = reader.ParcelReader.readSize(parcel, j);
               if (u == 0) {
                  value = null;
               } else {
                  reader.ParcelReader.enforceSize(parcel, u, 4);
                  value = parcel.readInt();
               }
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         int u = value.intValue();
         return new TransportHint(name, u);
      }
      case 19: {
         int i = reader.ParcelReader.readHeader(parcel);
         // Three optional strings at ids 2, 3 and 4, passed to the constructor in that order.
         String first = null;
         String second = null;
         String third = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 2:
               first = reader.ParcelReader.createString(parcel, j);
               break;
            case 3:
               second = reader.ParcelReader.createString(parcel, j);
               break;
            case 4:
               third = reader.ParcelReader.createString(parcel, j);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new Reference(first, second, third);
      }
      case 20: {
         String str = parcel.readString();

         // The string form is parsed back by EncodedString.parse, and its checked exception is
         // rethrown unchecked.
         try {
            return EncodedString.parse(str);
         } catch (EncodedStringException e) {
            throw new RuntimeException(e);
         }
      }
      case 21: {
         // A byte array at id 2 and three strings at ids 3 to 5; every field is optional.
         int i = reader.ParcelReader.readHeader(parcel);
         byte[] data = null;
         String first = null;
         String second = null;
         String third = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 2:
               data = reader.ParcelReader.createByteArray(parcel, j);
               break;
            case 3:
               first = reader.ParcelReader.createString(parcel, j);
               break;
            case 4:
               second = reader.ParcelReader.createString(parcel, j);
               break;
            case 5:
               third = reader.ParcelReader.createString(parcel, j);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new CredentialPayload(data, first, second, third);
      }
      case 22: {
         String str = parcel.readString();
         // A null string is replaced before parsing, so ParamsCompanion.parse never receives null.
         // The other parse-based kinds pass the string through unchanged, null included.
         if (str == null) {
            str = "";
         }

         try {
            return ParamsCompanion.parse(str);
         } catch (ParamsException e) {
            throw new RuntimeException(e);
         }
      }
      case 23: {
         int i = reader.ParcelReader.readHeader(parcel);
         // A single optional string at id 1, the same layout as kind 12 but building a NameHolder.
         String value = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               value = reader.ParcelReader.createString(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new NameHolder(value);
      }
      case 24: {
         String str = parcel.readString();

         // Same string-then-parse pattern, with AlgorithmException wrapped in a RuntimeException.
         try {
            return Algorithm.parse(str);
         } catch (AlgorithmException e) {
            throw new RuntimeException(e);
         }
      }
      case 25: {
         int i = reader.ParcelReader.readHeader(parcel);
         // Two optional strings at ids 2 and 3; id 1 is not used, so a field with that id is
         // skipped.
         String first = null;
         String second = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch((char)j) {
            case 2:
               first = reader.ParcelReader.createString(parcel, j);
               break;
            case 3:
               second = reader.ParcelReader.createString(parcel, j);
               break;
            default:
               reader.ParcelReader.skipUnknownField(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new PublicKeyInfo(first, second);
      }
      case 26: {
         String str = parcel.readString();

         // Same string-then-parse pattern, with TransportTypeException wrapped in a
         // RuntimeException.
         try {
            return TransportType.parse(str);
         } catch (TransportTypeException e) {
            throw new RuntimeException(e);
         }
      }
      case 27: {
         int i = reader.ParcelReader.readHeader(parcel);
         // Same single-boolean layout as kind 8, building a BooleanFlag with false as the default.
         boolean flag = false;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               flag = reader.ParcelReader.readBoolean(parcel, j);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new BooleanFlag(flag);
      }
      case 28: {
         String str = parcel.readString();

         // Same string-then-parse pattern, with ExtensionIdException wrapped in a
         // RuntimeException.
         try {
            return ExtensionId.parse(str);
         } catch (ExtensionIdException e) {
            throw new RuntimeException(e);
         }
      }
      default: {
         // Reached for any kind outside 0 to 28. The record holds a typed list of CredentialEntry
         // at id 1, and an absent field leaves entries null rather than an empty list.
         int i = reader.ParcelReader.readHeader(parcel);
         ArrayList entries = null;

         while(parcel.dataPosition() < i) {
            int j = parcel.readInt();
            if ((char)j != 1) {
               reader.ParcelReader.skipUnknownField(parcel, j);
            } else {
               entries = reader.ParcelReader.createTypedList(parcel, j, CredentialEntry.CREATOR);
            }
         }

         reader.ParcelReader.finish(parcel, i);
         return new CredentialList(entries);
      }
      }
   }

   /**
    * Returns an array of i null slots whose element type matches what createFromParcel builds for
    * this kind, so the two switches must stay in step. A negative i throws
    * NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int i) {
      switch(this.kind) {
      case 0:
         return new ParcelImpl[i];
      case 1:
         return new CalendarConstraints[i];
      case 2:
         return new DateValidatorPointForward[i];
      case 3:
         return new Month[i];
      case 4:
         return new ActivityResult[i];
      case 5:
         return new IntentSenderRequest[i];
      case 6:
         return new Transport[i];
      case 7:
         return new Protocol[i];
      case 8:
         return new FlagHolder[i];
      case 9:
         return new CounterValue[i];
      case 10:
         return new BooleanValue[i];
      case 11:
         return new BooleanOption[i];
      case 12:
         return new StringValue[i];
      case 13:
         return new BinaryPayload[i];
      case 14:
         return new ByteArrayList[i];
      case 15:
         return new ExtendedResponse[i];
      case 16:
         return new AuthenticatorResponse[i];
      case 17:
         return new TransportRecord[i];
      case 18:
         return new TransportHint[i];
      case 19:
         return new Reference[i];
      case 20:
         return new EncodedString[i];
      case 21:
         return new CredentialPayload[i];
      case 22:
         return new ParamsCompanion[i];
      case 23:
         return new NameHolder[i];
      case 24:
         return new Algorithm[i];
      case 25:
         return new PublicKeyInfo[i];
      case 26:
         return new TransportType[i];
      case 27:
         return new BooleanFlag[i];
      case 28:
         return new ExtensionId[i];
      default:
         // Matches the default branch of createFromParcel, so any kind outside 0 to 28 gives
         // CredentialList arrays.
         return new CredentialList[i];
      }
   }
}
