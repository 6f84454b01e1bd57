/*
 * Holds an encrypted byte array with an integer code and a label; getData returns the stored array
 * itself, not a copy.
 */
package it.vodafone.my190.domain.payload;

public class EncryptedPayload {
    private byte[] data;
    private int code;
    private String label;

    public EncryptedPayload(byte[] data, int code, String label) {
        this.data = data;
        this.code = code;
        this.label = label;
    }

    public byte[] getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
