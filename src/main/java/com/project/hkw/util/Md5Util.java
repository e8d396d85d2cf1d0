/*
 * Returns the lowercase hex MD5 digest of a string, or an empty string if the MD5 algorithm is
 * unavailable.
 */
package com.project.hkw.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
	public final static String md5(String s) {
        String md5 = "";
        
        try {
	        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
	        // Bytes come from the platform default charset, and s must not be null.
	        messageDigest.update(s.getBytes());
	        byte[] bytes = messageDigest.digest();
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < bytes.length; ++i) {
	        	// Masking with 0xFF stops negative bytes from sign-extending; byte 0x0a gives "a",
	        	// which is padded below to "0a".
	        	String hex = Integer.toHexString(bytes[i] & 0xFF);
	        	while (hex.length() < 2) {
	        		hex = "0" + hex;
	        	}
	        	sb.append(hex);
	        }
	        md5 = sb.toString();
        } catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5;
    }
}
