package com.lorvozo.locker;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption used for stored credentials (AES-GCM with a key derived from a secret) and for the
 * passwords sent to the backend (RSA with the backend's public key).
 */
public final class Locker {

    /** X.509 public key of the backend that receives RSA-encrypted passwords. */
    private static final String BACKEND_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsdtsBu3Lv+v8NwhKy4z+1/c6RywGdtlla3Zmxz+h1FGFz6oBGl4MGJcYykECrGxtXLpOjP0hQ4U+dWf1cwJJbA/LIJiLDbEOJQbyQ5ZG1SyRlI5TTvLOliCm3userysQc2jvsffn5Lv7ZwieqI9oFu1D5JP0r3zKgdUEHrbdpE9QaTBQl9V81jpUWJnzPCqRbyR2UnIB1K2QlCKPJxGNzC6YmVGCSpCo/sHy0ghEOdRxRPKusFzDoM/bN3XC2F25MmZVTenbZGygCL/zK0A+uMfDbIxpXwzlcWWyS7lOeBzTEqfWR88epzWLdgGMj8VOl+/jVBRRzomz1GihLZRfuQIDAQAB";

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private Locker() {
    }

    /**
     * Encrypts data with a key derived from secret; the result is the random IV followed by the
     * ciphertext.
     */
    public static byte[] secureData(byte[] data, byte[] secret) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(secret), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(data);
        return ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
    }

    /**
     * Reverses secureData; fails when the secret or the data do not match.
     */
    public static byte[] unsecureData(byte[] secret, byte[] data) throws GeneralSecurityException {
        if (data == null || data.length <= IV_LENGTH) throw new GeneralSecurityException("no data");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(secret), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    /**
     * Encrypts data for the backend (RSA, PKCS#1 v1.5 padding); null when encryption fails.
     */
    public static byte[] rsaEncryptData(byte[] data) {
        try {
            byte[] der = Base64.decode(BACKEND_PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static SecretKeySpec aesKey(byte[] secret) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret);
        return new SecretKeySpec(hash, "AES");
    }
}
