/*
 * Forwards the choose-number local broadcast to a PresenterFragment by calling its onLoaded. The
 * fragment is held through a WeakReference, so a still-registered receiver does not keep it
 * reachable. createIntentFilter supplies the matching filter for registration.
 */
package it.vodafone.my190.presentation.addressbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.presentation.base.PresenterFragment;

import java.lang.ref.WeakReference;

public class ChooseNumberReceiver extends BroadcastReceiver {
    
    private final WeakReference<PresenterFragment> listenerRef;
    
    public ChooseNumberReceiver( PresenterFragment presenternFragment) {
        super();
    
        this.listenerRef = new WeakReference<>( presenternFragment );
    }
    
    @Override
    public void onReceive( Context context, Intent intent ) {
        // If the fragment has been collected, get() returns null and nothing is done. Any
        // exception is logged.
        try{
            PresenterFragment listener = listenerRef.get();
            // The action is compared ignoring case, and any other action is ignored.
            if( listener != null && "it.assist.action.choosednumber".equalsIgnoreCase( intent.getAction() ) ){
                listener.onLoaded();
            }
        }
        catch( Throwable t ){
            MyVFLog.error( "ChooseNumberReceiver", "onLoaded failed", t );
        }
    }
    
    /**
     * Matches only the choose-number action; the UI notification intent sent alongside it is not
     * received here.
     */
    public static IntentFilter createIntentFilter(){
        IntentFilter f = new IntentFilter();
        f.addAction( "it.assist.action.choosednumber" );
        return f;
    }

}
