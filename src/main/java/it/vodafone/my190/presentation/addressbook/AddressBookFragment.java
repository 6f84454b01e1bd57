/*
 * Shows the device address book as a searchable list split into sections, and lets the user pick
 * one contact. onCreate subscribes to the contact loader. When loading completes, the callback
 * builds a ContactsAdapter, wires the alphabet index and the row click listener into the
 * RecyclerView, and switches the progress and empty views, so the view fields set in onCreateView
 * must exist by then. Search text goes through filterContacts, while focus and text changes show
 * or hide the cancel button, the touch overlay and the index. Tapping a contact row stores it in
 * ContactHolder and sends two local broadcasts; all subscriptions live in one CompositeDisposable
 * cleared in onDestroy.
 */
package it.vodafone.my190.presentation.addressbook;

import android.content.Intent;
import android.os.Bundle;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.lorvozo.util.KeyboardUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.model.contacts2.Contact;
import it.vodafone.my190.model.contacts2.ContactHolder;
import it.vodafone.my190.model.contacts2.ContactLoader;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressBookFragment extends BaseFragment {

    /**
     * A null or empty regex is not put in the arguments at all, so onCreate later reads null for
     * "CONTACTS_REGEX" and passes that null on to ContactLoader.load.
     */
    public static AddressBookFragment newInstance( String filteringRegEx ){
        AddressBookFragment fragment = new AddressBookFragment();
        Bundle arg = new Bundle();
        if( !TextUtils.isEmpty( filteringRegEx ) ) arg.putString( "CONTACTS_REGEX", filteringRegEx );
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "Happy";
    }
    
    @Override
    protected String getScreenTag() {
        return "";
    }
    
    @Override
    public String getSectionName() {
        return "Happy:Sharing:Rubrica";
    }

    private RecyclerView recyclerView;
    private AlphabetIndexView alphabetIndex;

    private ViewGroup searchLayout;
    private EditText searchEditText;
    private View searchCancelButton;
    private ViewGroup touchContainer;

    /**
     * The full, unfiltered list from the loader. It stays null until a load callback assigns it,
     * and filterContacts relies on that null to skip filtering. On a load error it becomes an
     * empty list.
     */
    private List<Contact> contacts ;
    /**
     * Created only inside the load callbacks, so it is null while loading; filterContacts and the
     * row click listener depend on it being set.
     */
    private ContactsAdapter adapter;
    /**
     * The progress view is shown until loading ends. The no-contacts view appears when the list is
     * empty or loading failed. The no-results view appears when a non-empty query matches nothing.
     */
    private View progressContainer, noContactsContainer, noResultsContainer;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // getString returns null when newInstance stored no regex.
        String regex = getArguments().getString( "CONTACTS_REGEX" );
        // The completion callback uses the view fields, so onCreateView must have run by the time
        // loading completes. On error an empty list is shown.
        disposables.add( ContactLoader.load( getActivity(), regex ).subscribe( new Consumer<List<Contact>>() {
                                                      @Override
                                                      public void accept( List<Contact> contactList ) {
                                                          // Only stores the list; the views are built in the
                                                          // completion callback, so if several lists were
                                                          // emitted only the last one would be shown.
                                                          contacts = contactList;
                                                      }
                                                  }, throwable -> {
                                                      contacts = new ArrayList<>();
                                                      adapter = new ContactsAdapter( contacts );
                                                      recyclerView.setAdapter( adapter );
                                                      progressContainer.setVisibility( View.GONE );
                                                      noContactsContainer.setVisibility( View.VISIBLE );
                                                  }, () -> {
                                                      adapter = new ContactsAdapter( contacts );
                                                      recyclerView.setAdapter( adapter );
                                                      // setRecyclerView reads the adapter from the
                                                      // RecyclerView, so it must come after setAdapter;
                                                      // otherwise the index gets no SectionIndexer and its
                                                      // touches scroll nothing.
                                                      alphabetIndex.setRecyclerView( recyclerView );
                                                      recyclerView.setLayoutManager( new LinearLayoutManager( getActivity() ) );
                                                      // Positions reported by this listener include header
                                                      // rows, which onShake filters out.
                                                      recyclerView.addOnItemTouchListener( onShake() );
                                                      progressContainer.setVisibility( View.GONE );
                                                      if( contacts.size() == 0 ){
                                                          noContactsContainer.setVisibility( View.VISIBLE );
                                                      }else{
                                                          noContactsContainer.setVisibility( View.GONE );
                                                          // A query typed while the book was loading was
                                                          // skipped by filterContacts, so it is applied now.
                                                          String query = searchEditText.getText().toString();
                                                          if( !TextUtils.isEmpty( query ) ) filterContacts( query );
                                                      }
                                                  } ) );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View res = super.onCreateView( inflater, container, savedInstanceState );
        recyclerView = (RecyclerView) res.findViewById( R.id.contacts );
        alphabetIndex = (AlphabetIndexView) res.findViewById( R.id.alphabet_index );
        searchLayout = (ViewGroup) res.findViewById( R.id.addressbook_search_layout );
        searchEditText = (EditText) res.findViewById( R.id.addressbook_search_edittext );
        searchEditText.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
                // Only the search action is consumed, after applying the filter and dismissing the
                // keyboard; returning false for any other action leaves it to the default
                // handling.
                if( actionId == EditorInfo.IME_ACTION_SEARCH ){
                    String searchText = searchEditText.getText().toString();
                    filterContacts( searchText );
                    KeyboardUtils.hideKeyboard(searchEditText);
                    searchEditText.clearFocus();
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}
            
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {}
            
            @Override
            public void afterTextChanged( Editable s ) {
                // Runs on every edit, including the setText("") done by the cancel button. While a
                // query is present the index is made INVISIBLE, which keeps its space in the
                // layout, and the overlay is hidden.
                filterContacts( s.toString() );
                if(TextUtils.isEmpty(s.toString())){
                    setSearchOverlayVisible(true);
                    alphabetIndex.setVisibility(View.VISIBLE);
                }else{
                    setSearchOverlayVisible(false);
                    alphabetIndex.setVisibility(View.INVISIBLE);
                }
            }
        } );
        searchEditText.setOnFocusChangeListener( new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange( View v, boolean hasFocus ) {
                // Losing focus hides the keyboard, the cancel button and the overlay. Gaining
                // focus shows the cancel button, and shows the overlay only while the field is
                // still empty.
                if( !hasFocus ){
                    KeyboardUtils.hideKeyboard(searchEditText);
                    searchEditText.clearFocus();
                    setSearchCancelVisible(false);
                    setSearchOverlayVisible(false);
                }else{
                    setSearchCancelVisible(true);
                    if(TextUtils.isEmpty(searchEditText.getText().toString())){
                        setSearchOverlayVisible(true);
                    }else{
                        setSearchOverlayVisible(false);
                    }
                }
            }
        });
    
        touchContainer = (ViewGroup)res.findViewById( R.id.addressbook_touch_container );
        // This container is the overlay toggled by setSearchOverlayVisible. A touch on it while
        // search has focus is consumed to dismiss the keyboard; clearing focus then triggers the
        // focus listener, which hides the overlay.
        touchContainer.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch( View v, MotionEvent event ) {
                if( searchEditText.hasFocus() ){
                    KeyboardUtils.hideKeyboard( searchEditText );
                    searchEditText.clearFocus();
                    return true;
                }
                return false;
            }
        } );
        
        searchCancelButton = res.findViewById( R.id.addressbook_search_cancel );
        searchCancelButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Emptying the text also fires the text watcher, which restores the full list and
                // the index. clearFocus then runs the focus listener, which hides the cancel
                // button and the overlay.
                searchEditText.setText("");
                filterContacts("");
                KeyboardUtils.hideKeyboard(searchEditText);
                searchEditText.clearFocus();
            }
        });
        progressContainer = res.findViewById( R.id.progress_container );
        noContactsContainer = res.findViewById( R.id.nocontacts_container );
        noResultsContainer = res.findViewById( R.id.nocontacts_search_container );
        return res;
    }

    /**
     * Header rows are synthetic contacts with selected set to true, so the check lets only real
     * contacts through. The picked contact is placed in the ContactHolder singleton before the
     * broadcasts go out.
     */
    private RecyclerView.OnItemTouchListener onShake() {
        return new RecyclerItemClickListener( getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                                                          @Override
                                                          public void onItemClick( View view, int position ) {
                                                              // getContact is a plain items.get(position) on the
                                                              // adapter's current list, filtered or not.
                                                              Contact contact = adapter.getContact( position );
                                                              if( contact != null && !contact.selected ){
                                                                  ContactHolder.getInstance().setContact( contact );
                                                                  sendChooseNumberBroadcasts();
                                                              }
                                                          }
                                                      });
    }

    private void setSearchCancelVisible( boolean visible) {
        if(visible){
            searchCancelButton.setVisibility( View.VISIBLE );
        }else{
            searchCancelButton.setVisibility( View.GONE );
        }
    }
    
    /**
     * Holds the loader subscription and any pending overlay timers; clearing it in onDestroy
     * disposes them, so none of their callbacks reach the views afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Applies the visibility after a 100 ms timer, animated by an AutoTransition of 100 ms on
     * touchContainer. Each call starts its own timer, so quick successive calls apply their values
     * one by one as their timers fire. The one-element array lets the callback reach its own
     * Disposable, which is only assigned once subscribe returns.
     */
    private void setSearchOverlayVisible( boolean visible) {
        final Disposable[] timer = new Disposable[1];
        timer[0] = Utils.timer(100L, TimeUnit.MILLISECONDS).subscribe( new Consumer<Object>() {
            @Override
            public void accept( Object o ) {
                Transition des = new androidx.transition.AutoTransition();
                des.setDuration(100L);
                TransitionManager.beginDelayedTransition(touchContainer, des );
                if(visible){
                    touchContainer.setVisibility( View.VISIBLE );
                }else{
                    touchContainer.setVisibility( View.GONE );
                }
                // delete removes the finished timer from the composite without disposing it, so
                // completed timers do not build up in it.
                disposables.delete( timer[0] );
            }
        });
        disposables.add( timer[0] );
        
    }

    /**
     * Returns early until loading has produced both a list and an adapter. A contact matches when
     * any space-separated word of its label starts with the query, compared in lower case. For
     * example, "ro" matches "Anna Rossi" through "Rossi" but not "Carol", since only word starts
     * are checked. The break adds each contact at most once, and contacts with an empty label
     * never match. An empty query restores the full list.
     */
    private void filterContacts( String text ) {
        if( contacts == null || adapter == null ) return;
        if(!TextUtils.isEmpty(text)){
            List<Contact> filtered = new ArrayList<>();
            for( Contact contact : contacts ){
                if( TextUtils.isEmpty( contact.label ) )
                    continue;
                String[] tokens = contact.label.split( " " );
                for( String token : tokens ){
                    if( token.toLowerCase().startsWith( text.toLowerCase() ) ){
                        filtered.add( contact );
                        break;
                    }
                }
            }
            // updateContacts rebuilds the section headers from the filtered list, so only the
            // initials that still have matches keep a header.
            adapter.updateContacts( filtered );
            if(filtered.size() == 0 ){
                noResultsContainer.setVisibility( View.VISIBLE );
            }else{
                noResultsContainer.setVisibility( View.GONE );
            }
        }else{
            noResultsContainer.setVisibility( View.GONE );
            adapter.updateContacts( contacts );
        }
    }

    /**
     * The first intent carries the choose-number action that ChooseNumberReceiver listens for. The
     * second carries a UI notification action with the "ui_to_show" extra set to 5. Both go
     * through LocalBroadcastManager on the application context, so they stay inside the app's
     * process.
     */
    private void sendChooseNumberBroadcasts() {
        Intent i = new Intent();
        i.setAction( "it.assist.action.choosednumber" );
        LocalBroadcastManager.getInstance(MyVodafoneApplication.getAppContext()).sendBroadcast(i);
        Intent ui = new Intent();
        ui.setAction( "it.assist.ui.notifications" );
        ui.putExtra("ui_to_show", 5);
        LocalBroadcastManager.getInstance(MyVodafoneApplication.getAppContext()).sendBroadcast(ui);
    }
    
    @Override
    public void onDestroy() {
        // clear disposes every held subscription but leaves the composite usable. Running in
        // onDestroy rather than onDestroyView means it also stops a load that is still pending.
        disposables.clear();
        super.onDestroy();
    }
    
}
