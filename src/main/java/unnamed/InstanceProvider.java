/*
 * Makes instances and builds AES-CTR-HMAC keys; building a key may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Makes instances and keys. */
public interface InstanceProvider {
    Object get();

    CtrHmacKey buildKey() throws GeneralSecurityException;
}
