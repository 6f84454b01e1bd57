package it.vodafone.my190.model.network;

/**
 * Java class about html link element
 */

public class HtmlLink {

    String element;//the text of anchor element
    String address;//the address of anchor element

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = stripQuotes(address);
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    /**
     * Removes every quote character, not only surrounding ones, so 'a'b' becomes ab. A null input
     * throws NullPointerException.
     */
    private String stripQuotes(String input) {
        String t = input.replaceAll("'", "");
        t = t.replaceAll("\"", "");
        return t;
    }

    @Override
    public String toString() {
        return "Link Address : " + address + ". Link Element : " + element;
    }
}
