package com.solderex.needlyadmin.Utility;

import com.solderex.needlyadmin.other.EncryptionUtils;

/**
 * The same SHA-256 hash as EncryptionUtils.hashSHA256, under the name HomeActivity uses. The two
 * must agree: the session check sends this hash and the server compares it with the one sent at
 * login. A null number gives "".
 */
public class HashUtils {

    public static String sha256(String text) {
        return EncryptionUtils.hashSHA256(text);
    }
}
