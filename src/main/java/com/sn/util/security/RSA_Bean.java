/*
 * Carries one generated RSA key pair both as key objects and as Base64 strings of their encoded
 * forms, all filled together by EncryptRSA.getPublicKeyBean. The fields are independent, so
 * setting a key object does not refresh its string.
 */
package com.sn.util.security;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RSA_Bean {
	public String public_key_base64;
	public String private_key_base64;
	private RSAPrivateKey privateKey;
	private RSAPublicKey publicKey;
	
	public String getPublic_key_base64() {
		return public_key_base64;
	}
	public void setPublic_key_base64(String public_key_base64) {
		this.public_key_base64 = public_key_base64;
	}
	public String getPrivate_key_base64() {
		return private_key_base64;
	}
	public void setPrivate_key_base64(String private_key_base64) {
		this.private_key_base64 = private_key_base64;
	}
	public RSAPrivateKey getPrivateKey() {
		return privateKey;
	}
	/**
	 * Returns this so that setters can be chained.
	 */
	public RSA_Bean setPrivateKey(RSAPrivateKey privateKey) {
		this.privateKey = privateKey;
		return this;
	}
	public RSAPublicKey getPublicKey() {
		return publicKey;
	}
	public RSA_Bean setPublicKey(RSAPublicKey publicKey) {
		this.publicKey = publicKey;
		return this;
	}
	
	
	
	
}
