package it.vodafone.my190.callintercept;

/**
 * When onOutgoingCallStarted finds enabled false, it skips that one intercept and sets it back to
 * true.
 */
public class CallInterceptConfig {

	/**
	 * serve ad indicare se l'app e' rediretta dal processo di intercept e che quindi deve
	 * ignorare l'intercept di default
	 */

	public static boolean enabled = true;

}
