/*
 * install() swaps a fresh instance of this provider into the JCA under the platform's keystore
 * name and empties the static KEYS map. Every Store, AesGenerator and RsaGenerator works on that
 * one map. The generators put each new SecretKey or KeyPair under the alias from its
 * KeyGenParameterSpec, and Store reads, lists, replaces and deletes those entries, so a key made
 * through KeyGenerator or KeyPairGenerator then shows up through KeyStore. The cipher forwards
 * every call to a SunJCE AES/CBC/PKCS5Padding instance. Tests call install() before the code under
 * test asks for the keystore.
 */
package com.ixvoza.idsdk;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.ShortBufferException;
import javax.crypto.SecretKey;

/**
 * The device's Android keystore for tests on the JVM (Robolectric has none): a JCA provider named
 * "AndroidKeyStore" that keeps the AES keys and RSA key pairs made through it in memory, by alias,
 * and offers the AES/CBC/PKCS7Padding cipher the platform has.
 */
public final class FakeAndroidKeyStore extends Provider {
  /**
   * Values are either a SecretKey or a KeyPair, and the map outlives provider instances until
   * install() clears it; being a ConcurrentHashMap, it throws NullPointerException on a null
   * alias.
   */
  private static final Map<String, Object> KEYS = new ConcurrentHashMap<>();

  private FakeAndroidKeyStore() {
    // Each service overrides newInstance, so the JCA gets the inner classes from these factories
    // instead of loading them by the class names passed along.
    super("AndroidKeyStore", "1.0", "in-memory Android keystore for tests");
    putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new Store(); }
    });
    putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new AesGenerator(); }
    });
    putService(new Service(this, "KeyPairGenerator", "RSA", RsaGenerator.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new RsaGenerator(); }
    });
    // The full transformation is registered as one name, so engineSetMode and engineSetPadding
    // below have nothing to change.
    putService(new Service(this, "Cipher", "AES/CBC/PKCS7Padding", AesCbcPkcs7.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new AesCbcPkcs7(); }
    });
  }

  /** The keystore's AES/CBC/PKCS7Padding (for AES the same as the JVM's PKCS5 padding). */
  public static final class AesCbcPkcs7 extends CipherSpi {
    private final Cipher c;
    public AesCbcPkcs7() {
      // The delegate is created once per instance and pinned to SunJCE; any failure to get it
      // surfaces as an IllegalStateException.
      try { c = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE"); } catch (Exception e) { throw new IllegalStateException(e); }
    }
    @Override protected void engineSetMode(String mode) { }
    @Override protected void engineSetPadding(String padding) { }
    @Override protected int engineGetBlockSize() { return c.getBlockSize(); }
    @Override protected int engineGetOutputSize(int inputLen) { return c.getOutputSize(inputLen); }
    @Override protected byte[] engineGetIV() { return c.getIV(); }
    @Override protected AlgorithmParameters engineGetParameters() { return c.getParameters(); }
    /**
     * In encrypt mode without an IV the delegate makes a random one, which callers read back
     * through engineGetIV.
     */
    @Override protected void engineInit(int mode, Key key, SecureRandom random) throws InvalidKeyException { c.init(mode, key, random); }
    @Override protected void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException { c.init(mode, key, params, random); }
    @Override protected void engineInit(int mode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException { c.init(mode, key, params, random); }
    @Override protected byte[] engineUpdate(byte[] in, int off, int len) { return c.update(in, off, len); }
    @Override protected int engineUpdate(byte[] in, int off, int len, byte[] out, int outOff) throws ShortBufferException { return c.update(in, off, len, out, outOff); }
    @Override protected byte[] engineDoFinal(byte[] in, int off, int len) throws IllegalBlockSizeException, BadPaddingException { return c.doFinal(in, off, len); }
    @Override protected int engineDoFinal(byte[] in, int off, int len, byte[] out, int outOff) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException { return c.doFinal(in, off, len, out, outOff); }
  }

  /** Installs a fresh, empty keystore. */
  public static void install() {
    // The removal has to come first, because Security.addProvider does nothing while a provider of
    // the same name is installed; the fresh instance goes at the end of the provider list.
    Security.removeProvider("AndroidKeyStore");
    KEYS.clear();
    Security.addProvider(new FakeAndroidKeyStore());
  }

  public static boolean contains(String alias) {
    return KEYS.containsKey(alias);
  }

  /**
   * Stands in as the certificate of a key pair entry, so that getCertificate(alias).getPublicKey()
   * returns the stored public key; getEncoded gives the public key's own encoding.
   */
  private static final class PublicKeyCertificate extends Certificate {
    private final PublicKey key;
    PublicKeyCertificate(PublicKey key) { super("X.509"); this.key = key; }
    @Override public byte[] getEncoded() { return key.getEncoded(); }
    @Override public void verify(PublicKey k) { }
    @Override public void verify(PublicKey k, String sigProvider) { }
    @Override public String toString() { return "certificate of " + key.getAlgorithm(); }
    @Override public PublicKey getPublicKey() { return key; }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) {
      Object k = KEYS.get(alias);
      // A key pair alias yields its private key, a secret key alias yields the key itself and an
      // unknown alias yields null; the password is ignored.
      return k instanceof KeyPair ? ((KeyPair) k).getPrivate() : (Key) k;
    }
    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      Object k = KEYS.get(alias);
      if (k instanceof SecretKey) return new KeyStore.SecretKeyEntry((SecretKey) k);
      // A secret key becomes a SecretKeyEntry; a key pair becomes a PrivateKeyEntry with a
      // one-certificate chain built from its public key.
      return k == null ? null : new KeyStore.PrivateKeyEntry(((KeyPair) k).getPrivate(), engineGetCertificateChain(alias));
    }
    @Override public Certificate[] engineGetCertificateChain(String alias) {
      Certificate c = engineGetCertificate(alias);
      return c == null ? null : new Certificate[] {c};
    }
    @Override public Certificate engineGetCertificate(String alias) {
      Object k = KEYS.get(alias);
      // Only key pair entries have a certificate, and each call wraps the public key in a new
      // object.
      return k instanceof KeyPair ? new PublicKeyCertificate(((KeyPair) k).getPublic()) : null;
    }
    /**
     * Reports the time of the call, not the time the entry was made, for any alias that is
     * present.
     */
    @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      // Without a chain the key is stored as given; with one, chain[0]'s public key and the key,
      // cast to PrivateKey, form a KeyPair. In both cases any existing entry under the alias is
      // replaced.
      KEYS.put(alias, chain == null ? key : new KeyPair(chain[0].getPublicKey(), (java.security.PrivateKey) key));
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) { }
    /**
     * Nothing is read or written, but KeyStore still requires load to have been called before the
     * store is used.
     */
    @Override public void engineLoad(InputStream stream, char[] password) { }
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;
    @Override protected void engineInit(SecureRandom random) { throw new IllegalStateException("a KeyGenParameterSpec is needed"); }
    /**
     * Only a KeyGenParameterSpec is accepted here; any other spec type fails in the cast.
     */
    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { spec = (KeyGenParameterSpec) params; }
    @Override protected void engineInit(int keysize, SecureRandom random) { throw new IllegalStateException("a KeyGenParameterSpec is needed"); }
    @Override protected SecretKey engineGenerateKey() {
      try {
        javax.crypto.KeyGenerator g = javax.crypto.KeyGenerator.getInstance("AES", "SunJCE");
        // A key size of zero or less falls back to 256 bits. Generating before init leaves spec
        // null, and the resulting NullPointerException comes out wrapped in an
        // IllegalStateException.
        g.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
        SecretKey key = g.generateKey();
        // The new key replaces any entry under the spec's alias, so Store sees it right away.
        KEYS.put(spec.getKeystoreAlias(), key);
        return key;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static final class RsaGenerator extends KeyPairGeneratorSpi {
    private KeyGenParameterSpec spec;
    @Override public void initialize(int keysize, SecureRandom random) { throw new IllegalStateException("a KeyGenParameterSpec is needed"); }
    @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) { spec = (KeyGenParameterSpec) params; }
    @Override public KeyPair generateKeyPair() {
      try {
        java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        // As with AES, a non-positive key size falls back to 2048 bits, a missing spec ends in an
        // IllegalStateException, and the new pair replaces any entry under the alias.
        g.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
        KeyPair pair = g.generateKeyPair();
        KEYS.put(spec.getKeystoreAlias(), pair);
        return pair;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
