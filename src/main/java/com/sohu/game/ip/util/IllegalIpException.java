/*
 * Checked exception for a bad IP argument; the two-argument constructor keeps the underlying
 * lookup failure as its cause.
 */
package com.sohu.game.ip.util;

public class IllegalIpException extends Exception {
    private static final long serialVersionUID = 6938994089135183560L;

    public IllegalIpException() {
        super();
    }

    public IllegalIpException(String s) {
        super(s);
    }

    public IllegalIpException(String s, Throwable cause) {
        super(s, cause);
    }
}
