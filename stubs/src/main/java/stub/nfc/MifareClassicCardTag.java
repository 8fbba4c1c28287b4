package stub.nfc;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

/**
 * STAND-IN FOR A REAL CARD. A transport card is a device that isn't here, so this plays one: a
 * Mifare Classic 1K tag (NfcA, SAK 0x08) that holds an 11-digit card number in the first block
 * of sector 10, hex characters 20 to 30, and answers the calls the app makes on it: connect,
 * sector count (from the SAK), key A authentication, sector to block and block read. It keeps no
 * secret key: authentication of sector 10 with key A succeeds for any 6-byte key, other sectors
 * fail. Used by the tests to tap a card: deliver {@link #tapIntent} to the
 * activity as a new intent.
 */
public final class MifareClassicCardTag extends INfcTag.Stub {
    private static final int SERVICE_HANDLE = 1;
    private static final int NUMBER_SECTOR = 10;
    private static final int BLOCKS_PER_SECTOR = 4;

    private final byte[] numberBlock;

    private MifareClassicCardTag(String cardNumber) {
        // 20 hex characters before the number and one after fill the 32 characters of a block.
        String hex = "00000000000000000000" + cardNumber + "0";
        numberBlock = new byte[16];
        for (int i = 0; i < 16; i++) {
            numberBlock[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
    }

    /** A tag holding the given 11-digit card number. */
    public static Tag create(String cardNumber) {
        if (cardNumber.length() != 11) {
            throw new IllegalArgumentException("11 digits expected: " + cardNumber);
        }
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[]{0x04, 0x00});
        Bundle mifare = new Bundle();
        mifare.putShort("sak", (short) 0x08);
        mifare.putByteArray("atqa", new byte[]{0x04, 0x00});
        Tag tag = new Tag(new byte[]{0x11, 0x22, 0x33, 0x44},
                new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC},
                new Bundle[]{nfcA, mifare}, SERVICE_HANDLE, 1L, new MifareClassicCardTag(cardNumber));
        // Under Robolectric MifareClassic.connect() never reaches the tag service, so the tag
        // comes already connected to MifareClassic, as connect() would leave it.
        tag.setConnectedTechnology(TagTechnology.MIFARE_CLASSIC);
        return tag;
    }

    /** The intent the system would deliver when the card is held to the phone. */
    public static Intent tapIntent(String cardNumber) {
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, create(cardNumber));
    }

    @Override
    public int connect(int nativeHandle, int technology) {
        return 0;
    }

    @Override
    public TransceiveResult transceive(int nativeHandle, byte[] data, boolean raw) {
        int command = data[0] & 0xff;
        int block = data[1] & 0xff;
        int numberBlockIndex = NUMBER_SECTOR * BLOCKS_PER_SECTOR;
        if (command == 0x60 && data.length == 12) {
            // Key A authentication names a block of the sector: only sector 10 lets in.
            boolean ok = block / BLOCKS_PER_SECTOR == NUMBER_SECTOR;
            return new TransceiveResult(ok ? TransceiveResult.RESULT_SUCCESS : TransceiveResult.RESULT_FAILURE, new byte[0]);
        }
        if (command == 0x30) {
            byte[] out = block == numberBlockIndex ? numberBlock.clone() : new byte[16];
            return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, out);
        }
        return new TransceiveResult(TransceiveResult.RESULT_FAILURE, new byte[0]);
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    @Override
    public boolean isPresent(int nativeHandle) {
        return true;
    }

    @Override
    public int reconnect(int nativeHandle) {
        return 0;
    }

    @Override
    public int[] getTechList(int nativeHandle) {
        return new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC};
    }

    @Override
    public boolean isNdef(int nativeHandle) {
        return false;
    }

    @Override
    public NdefMessage ndefRead(int nativeHandle) {
        return null;
    }

    @Override
    public int ndefWrite(int nativeHandle, NdefMessage msg) {
        return -1;
    }

    @Override
    public int ndefMakeReadOnly(int nativeHandle) {
        return -1;
    }

    @Override
    public boolean ndefIsWritable(int nativeHandle) {
        return false;
    }

    @Override
    public int formatNdef(int nativeHandle, byte[] key) {
        return -1;
    }

    @Override
    public Tag rediscover(int nativeHandle) {
        return null;
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return 0;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }
}
