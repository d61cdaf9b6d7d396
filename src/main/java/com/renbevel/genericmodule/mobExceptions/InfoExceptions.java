/*
 * Checked exception holding just a message string, with no extra fields or cause.
 */
package com.renbevel.genericmodule.mobExceptions;

public class InfoExceptions extends Exception
{
    public InfoExceptions(String message)
    {
        super(message);
    }
}
