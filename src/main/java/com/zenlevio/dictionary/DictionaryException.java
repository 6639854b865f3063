/*
 * Unchecked exception for dictionary errors, built from a message, a cause, or both, so callers
 * need not declare or catch it.
 */
package com.zenlevio.dictionary;

public class DictionaryException extends RuntimeException
{
    private static final long serialVersionUID = -5181034881940645341L;
    
    public DictionaryException(String detailMessage)
    {
        super(detailMessage);
    }
    
    public DictionaryException(Throwable throwable)
    {
        super(throwable);
    }
    
    public DictionaryException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }
}
