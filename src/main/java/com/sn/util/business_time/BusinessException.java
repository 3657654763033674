/*
 * Unchecked exception that carries only a message.
 */
package com.sn.util.business_time;

public class BusinessException extends RuntimeException {

	public BusinessException(String string) {
		super(string);
	}

	private static final long serialVersionUID = 8296872071557529364L;

}
