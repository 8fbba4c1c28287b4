/*
 * Rebuilds an android.nfc.Tag after adjusting its per-technology extras. It writes the Tag to a
 * parcel and reads its fields back. It merges SAK values from every NfcA entry into the first one,
 * and gives a MifareClassic entry with no extras the first NfcA entry's extras. A new Tag is built
 * from a fresh parcel only if something changed; otherwise the original is returned. The private
 * helpers log SAK and ATQA values as hex.
 */
package ru.evranor.strelka.workers.nfc;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

public class TagPatcher {

    public static Tag patchTag(Tag oTag) {
        // A null tag is returned as null.
        if (oTag == null) {
            return null;
        }
        String[] sTechList = oTag.getTechList();

        Parcel oParcel, nParcel;
        oParcel = Parcel.obtain();
        // The reads below must follow the order Tag writes its fields: id length, id, tech count,
        // techs, extras, service handle, the cookie from API 34 on, mock flag, then the binder only
        // when not mocked.
        oTag.writeToParcel(oParcel, 0);
        oParcel.setDataPosition(0);

        int len = oParcel.readInt();
        byte[] id = new byte[0];
        // A negative length leaves id empty, and the rebuilt parcel then records length 0.
        if (len >= 0) {
            id = new byte[len];
            oParcel.readByteArray(id);
        }
        // The array must be sized from the count just read, because readIntArray expects a
        // matching length.
        int[] oTechList = new int[oParcel.readInt()];
        oParcel.readIntArray(oTechList);
        Bundle[] oTechExtras = oParcel.createTypedArray(Bundle.CREATOR);
        int serviceHandle = oParcel.readInt();
        // On older API levels no cookie is in the parcel, so none is read or written back.
        long cookie = Build.VERSION.SDK_INT >= 34 ? oParcel.readLong() : 0;
        int isMock = oParcel.readInt();
        IBinder tagService;
        if (isMock == 0) {
            tagService = oParcel.readStrongBinder();
        } else {
            tagService = null;
        }
        // Every field has been copied into locals, so the parcel can be returned to the pool.
        oParcel.recycle();

        int nfcaIdx = -1;
        int mfcIdx = -1;
        boolean modified = false;
        short nSak = 0;

        // The tech names and the extras come from the same tag, so one index addresses both. With
        // techs [NfcA, MifareClassic, NfcA], SAK 0x08 at index 0 and 0x10 at index 2, nSak becomes
        // 0x18 and modified becomes true.
        for (int idx = 0; idx < sTechList.length; idx++) {
            if (sTechList[idx].equals(NfcA.class.getName())) {
                // Only the first NfcA index is kept; later ones only contribute SAK bits.
                if (nfcaIdx == -1) {
                    nfcaIdx = idx;
                }
                if (oTechExtras[idx] != null && oTechExtras[idx].containsKey("sak")) {
                    nSak = (short) (nSak | oTechExtras[idx].getShort("sak"));
                    if (nfcaIdx != idx) {
                        // SAK found in a later NfcA entry
                        modified = true;
                    }

                }
            } else if (sTechList[idx].equals(MifareClassic.class.getName())) {
                mfcIdx = idx;
            }
        }

        if (modified) {
            // merged SAK goes into the first NfcA entry
            oTechExtras[nfcaIdx].putShort("sak", nSak);
            modified = true;
        }

        if (nfcaIdx != -1 && mfcIdx != -1) {
            if (oTechExtras[mfcIdx] == null) {
                // Assigns the same Bundle object, not a copy, so both entries share one extras
                // instance.
                oTechExtras[mfcIdx] = oTechExtras[nfcaIdx];
                modified = true;
            }
        }
        // With nothing changed, the original Tag is returned and no new parcel is built.
        if (!modified) {
            return oTag;
        }

        // Re-parcel
        nParcel = Parcel.obtain();
        // The writes mirror the reads above field for field, because Tag.CREATOR reads them back
        // in that order.
        nParcel.writeInt(id.length);
        nParcel.writeByteArray(id);
        nParcel.writeInt(oTechList.length);
        nParcel.writeIntArray(oTechList);
        nParcel.writeTypedArray(oTechExtras, 0);
        nParcel.writeInt(serviceHandle);
        if (Build.VERSION.SDK_INT >= 34) {
            nParcel.writeLong(cookie);
        }
        nParcel.writeInt(isMock);
        if (isMock == 0) {
            nParcel.writeStrongBinder(tagService);
        }
        // Rewinds so that CREATOR reads from the start.
        nParcel.setDataPosition(0);

        Tag tag = Tag.CREATOR.createFromParcel(nParcel);
        nParcel.recycle();
        return tag;
    }

    private static void printLogs(Bundle[] oTechExtras) {
        for (Bundle oTechExtra : oTechExtras) {
            printLog(oTechExtra);
        }
    }

    private static void printLog(Bundle oTechExtra) {
        if (oTechExtra == null) {
            Log.d("NFC_TAG", "NULL");
            return;
        }

        printSak(oTechExtra);
        printAtqa(oTechExtra);
    }

    private static void printSak(Bundle oTechExtra) {
        // Bundle.getShort returns 0 for a missing key, so an entry without SAK logs as 0x00.
        String logMessage = "sak = " + String.format("0x%02X", oTechExtra.getShort("sak"));
        Log.d("NFC_TAG", logMessage);
    }

    private static void printAtqa(Bundle oTechExtra) {
        byte[] byteArray = oTechExtra.getByteArray("atqa");
        if (byteArray != null) {
            Log.d("NFC_TAG", "atqa = " + toHex(byteArray));
        }
    }

    /**
     * Formats each byte as two upper-case hex digits; for example, bytes 0x44 and 0x00 give "[0x44
     * 0x00]".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        builder.append("[");
        for (byte b : bytes) {
            if (!first) {
                builder.append(" ");
            }
            builder.append(String.format("0x%02X", b));
            first = false;
        }
        builder.append("]");
        return builder.toString();
    }

}
