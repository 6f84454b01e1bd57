/*
 * Turns a flat contact list into a RecyclerView list with one header row per initial. Headers are
 * synthetic Contact objects with selected set to true and the initial as their label. buildItems
 * groups contacts by upper-cased first character, with digits going to "#", and sorts the groups
 * with "#" last. It rebuilds both items and sectionMap on construction and on every
 * updateContacts. The view type (0 for a header, 1 for a contact) comes from the selected flag,
 * and the SectionIndexer methods let AlphabetIndexView map a letter to a header row.
 */
package it.vodafone.my190.presentation.addressbook;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.model.contacts2.Contact;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer{

    private List<Contact> items;
    /**
     * Replaced by each groupByInitial call, so it always describes the current items;
     * getPositionForSection uses it to find the first section present.
     */
    private Map<String, List<Contact>> sectionMap;

    public ContactsAdapter( List<Contact> items ) {
        this.items = buildItems( items );
    }

    public void updateContacts( List<Contact> items ){
        this.items = buildItems( items );
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        if( viewType == 1 ){
            View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.addressbook_contacts_list_item,parent, false );
            return new ContactViewHolder( v );
        }else{
            View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.addressbook_contacts_list_header,parent, false );
            return new HeaderViewHolder( v );
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        Contact current = items.get( position );
        Contact     next    = position < items.size() - 1 ? items.get(position + 1) : null;
        if( holder instanceof ContactViewHolder){
            ContactViewHolder h = (ContactViewHolder) holder;
            h.name.setText( current.label );
            h.number.setText( current.msisdn );
            h.numberType.setText( current.labelType );
            // The divider is hidden on the last row and on any row followed by a header, so no
            // line is drawn just above a section header.
            h.baseline.setVisibility( next == null || next.selected ? View.INVISIBLE : View.VISIBLE );
        }else if( holder instanceof HeaderViewHolder){
            HeaderViewHolder h = (HeaderViewHolder)holder;
            h.text.setText( current.label );
        }
    }

    public Contact getContact(int position){
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType( int position ) {
        Contact x = items.get( position );
        return x.selected ? 0 : 1;
    }
    
    @Override
    public Object[] getSections() {
        // Collects header labels in list order, for example ["A", "D", "#"].
        List<String> letters = new ArrayList<>();
        for(int i=0; i<items.size(); i++){
            int t = getItemViewType( i );
            if( t == 0 )
                letters.add( items.get(i).label );
        }
        return letters.toArray( new String[0] );
    }
    
    @Override
    public int getPositionForSection( int sectionIndex ) {
        // Starting at sectionIndex, the first loop walks the 27-character alphabet until it finds
        // an initial present in sectionMap; the second loop returns that header's position.
        // Example: with items [A header, Anna, D header, Dario] and no "C" contacts, index 2 ("C")
        // advances to "D" and returns 2. If no later initial exists, ss ends as "#" and, without a
        // "#" header, the last position is returned.
        int res = items.size() - 1;
        String ss = "";
        for(int i=sectionIndex; i < 27; i++){
            ss = Character.toString( ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#").charAt(i) );
            if(sectionMap.get(ss) != null)
                break;
        }
        for( int i = 0; i < items.size(); i++ ){
            if( getItemViewType( i ) == 0 && items.get( i ).label.equalsIgnoreCase( ss ) )
                res = i;
        }
        return res;
    }

    @Override
    public int getSectionForPosition( int position ) {
        // Always section 0, whatever the position.
        return 0;
    }
    
    final class ContactViewHolder extends RecyclerView.ViewHolder{
        final TextView name, number, numberType;
        final View baseline;
        ContactViewHolder( View itemView ) {
            super( itemView );
            name = (TextView)itemView.findViewById( R.id.name );
            number = (TextView)itemView.findViewById( R.id.number );
            numberType = (TextView)itemView.findViewById( R.id.numberType );
            baseline = itemView.findViewById( R.id.baseline );
        }
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder{
        final TextView text;
        HeaderViewHolder( View itemView ) {
            super( itemView );
            text = (TextView)itemView.findViewById( R.id.text );
        }
    }
    
    private List<Contact> buildItems(List<Contact> contacts){
        Map<String, List<Contact>> sectionedContacts = groupByInitial(contacts);
        List<Contact> l = new LinkedList<>();
        if(sectionedContacts != null) {
            // Keys come in TreeMap order, and each header is followed by its contacts in their
            // input order.
            for( String k : sectionedContacts.keySet() ){
                Contact section = new Contact();
                section.label = k;
                section.selected = true;
                l.add(section);
                l.addAll(sectionedContacts.get(k) );
            }
        }
        return l;
    }

    private Map<String, List<Contact>> groupByInitial(List<Contact> contacts) {
        sectionMap = new TreeMap<String, List<Contact>>( new SectionComparator() );
        if( contacts != null ){
            for( Contact c : contacts ){
                // The first character is upper-cased in the Italian locale, so "anna" goes under
                // "A" and "3 Bar" under "#". Characters that are neither letters nor digits keep a
                // section of their own. A null or empty label throws here.
                String hdr = c.label.substring( 0, 1 ).toUpperCase( Locale.ITALIAN );
                if( Character.isDigit( hdr.charAt( 0 ) ) ) hdr = "#";
                // Cerca nella mappa la lista specificata dall'header
                List<Contact> sect = sectionMap.get( hdr );

                if( sect == null ){ // Se nella mappa ancora non c'è la categoria, la si istanzia
                    sect = new LinkedList<Contact>();
                    sectionMap.put( hdr, sect );
                }

                // Aggiunge il contatto alla lista corrispondente
                sect.add( c );
            }
        }
        return sectionMap;
    }

    /**
     * Any key other than "#" counts as a letter section and sorts before "#"; the rest compare
     * ignoring case. Example: compare("#", "Z") returns 1 and compare("b", "A") is positive.
     */
    static final class SectionComparator implements Comparator {

        @Override
        public int compare( Object o1, Object o2 ) {
            return compareSections( (String) o1, (String) o2 );
        }


        public int compareSections( final String lhs, final String rhs ) {

            if( isLetterSection( lhs ) && isHashSection( rhs ) ){

                return -1;
            }

            // La sezione "#" va sempre in fondo, le altre sono ordinate in maniera crescente
            if( isHashSection( lhs ) && isLetterSection( rhs ) ){

                return 1;

            }
            return lhs.compareToIgnoreCase( rhs );
        }

        private boolean isHashSection( String lhs ) {
            return lhs.substring( 0, 1 ).equals( "#" );
        }

        private boolean isLetterSection( String lhs ) {
            return !isHashSection( lhs );
        }
    }

}
