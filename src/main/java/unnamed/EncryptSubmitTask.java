package unnamed;

/**
 * A submission that waits for the server's public key (PublicKeyUploader) before it encrypts and sends.
 */
public interface EncryptSubmitTask {
    void onPublicKeyReady();
}
