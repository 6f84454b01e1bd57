package com.dalnonex.mpulse.android;

import com.dalnonex.mpulse.android.localization.Exceptions;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * {@link RuntimeException} whose message is looked up by message id in the
 * localized exception resources; the id itself is used when no message exists.
 */
public class MPulseException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	//
	// Static Data
	//
	
	private static final String LOG_TAG = "MPulseException";
    /**
     * These constants are keys into the localized exception resources, not message text.
     */
    public static final String c_strMPContextNotInitialized = "MPulseException.MPContextNotInitialized";
    public static final String c_strMPulseInternalNotInitialized = "MPulseException.MPulseInternalNotInitialized";
	
	//
	// Private Data
	//
	
	private String _messageId;

	//
	// Public Protocol
	//

	/**
	 * Constructs this exception with the given message.
	 */
	public MPulseException(String messageId, Object ... args) {
		// The message has to be resolved before super() runs, which is why getMessage is static.
		super(getMessage(messageId, args));
		_messageId = messageId;
	}
	
	/**
	 * Constructs this exception with the given message and a wrapped throwable.
	 */
	public MPulseException(String messageId, Throwable throwable, Object ... args) {
		super(getMessage(messageId, args), throwable);
		_messageId = messageId;
	}
	
    /**
     * 
     * @return ID of the message
     */
    public String getMessageID() {
        return _messageId;
    }
    
    //
    // Private
    //
    
    private static String getMessage(String messageId, Object ... args) {
		
    		// The bundle is looked up on every construction. This lookup is outside the try, so
    		// only a missing key falls back below.
    		ResourceBundle resources = ResourceBundle.getBundle(Exceptions.class.getName());
    		String message;
    		
    		try {
    			message = resources.getString(messageId);
    			// Arguments are formatted only when some are supplied, and single quotes in the
    			// resource text are then treated as MessageFormat quoting.
    			if (args != null && args.length > 0) {
    				message = MessageFormat.format(message, args);
    			}
    		} catch (MissingResourceException e) {
    			MPLog.warn(LOG_TAG, "No localized message for key \"" + messageId + "\".", e);
    			// Falls back to the raw id and drops any arguments.
    			message = messageId;
    		}
    		
    		return message;
	}
}
