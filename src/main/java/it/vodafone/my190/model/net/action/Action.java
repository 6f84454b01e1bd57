/*
 * Carries one server-defined action, filled from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor move the
 * fourteen fields in one fixed order. CREATOR is what the platform calls to rebuild an instance on
 * the receiving side.
 */
package it.vodafone.my190.model.net.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/*
 * Generic action representation
 */

public class Action implements Parcelable {

    /**
     * Leaves every field null or false until it is set through the setters or by Gson.
     */
    public Action()
    {
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving, adding or removing one read
     * shifts every later field and garbles the rest of the object.
     */
    protected Action( Parcel in )
    {
        id = in.readString();
        caption = in.readString();
        type = in.readString();
        nativeId = in.readString();
        webUrl = in.readString();
        webTitle = in.readString();
        helpPageUrl = in.readString();
        trackingAction = in.readString();
        backgroundColor = in.readString();
        textColor = in.readString();
        // animated travels as a single byte written as 1 or 0, and any nonzero byte reads back as
        // true.
        animated = in.readByte() != 0;
        // biometrics travels as the text from String.valueOf, so "true" parses back to true and
        // "false" to false.
        biometrics = Boolean.parseBoolean(in.readString());
        // The map comes back through Java serialization and is cast unchecked, which relies on
        // writeToParcel having written a HashMap<String, String>.
        additionalParams = (HashMap<String, String>) in.readSerializable();
        overlayType = in.readString();
    }

    @Override
    public int describeContents()
    {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( id );
        dest.writeString( caption );
        dest.writeString( type );
        dest.writeString( nativeId );
        dest.writeString( webUrl );
        dest.writeString( webTitle );
        dest.writeString( helpPageUrl );
        dest.writeString( trackingAction );
        dest.writeString( backgroundColor );
        dest.writeString(textColor);
        dest.writeByte( (byte) ( animated ? 1 : 0 ) );
        dest.writeString(String.valueOf( biometrics ));
        dest.writeSerializable( additionalParams );
        dest.writeString( overlayType );
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an Action from a Parcel or
     * to allocate an array of them.
     */
    public static final Creator<Action> CREATOR = new Creator<Action>()
    {

        @Override
        public Action createFromParcel( Parcel in )
        {
            return new Action( in );
        }

        @Override
        public Action[] newArray( int size )
        {
            return new Action[ size ];
        }
    };

    @SerializedName( "caption" )
    private String caption;

    @SerializedName( "type" )
    private String type;

    @SerializedName( "native_id" )
    private String nativeId;

    @SerializedName( "web_url" )
    private String webUrl;

    @SerializedName( "web_title" )
    private String webTitle;

    @SerializedName( "help_page_url" )
    private String helpPageUrl;


    @SerializedName("trackingAction")
    private String trackingAction;

    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("animated")
    private boolean animated;

    @SerializedName( "id" )
    private String id;

    @SerializedName( "biometrics" )
    private boolean biometrics;

    /**
     * Declared as HashMap, a Serializable class, so writeToParcel can pass it to writeSerializable
     * as it is.
     */
    @SerializedName( "additionalParams" )
    private HashMap<String, String> additionalParams;

    @SerializedName( "overlayType" )
    private String overlayType;

    public String getCaption()
    {
        return caption;
    }

    public void setCaption( String caption )
    {
        this.caption = caption;
    }

    public String getType()
    {
        return type;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    public String getNativeId()
    {
        return nativeId;
    }

    public void setNativeId( String nativeId )
    {
        this.nativeId = nativeId;
    }

    public String getWebUrl()
    {
        return webUrl;
    }

    public void setWebUrl( String webUrl )
    {
        this.webUrl = webUrl;
    }

    public void setWebTitle( String webTitle )
    {
        this.webTitle = webTitle;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public void setHelpPageUrl( String helpPageUrl )
    {
        this.helpPageUrl = helpPageUrl;
    }

    public String getTrackingAction() {return trackingAction;}

    public boolean isBiometrics() {
        return biometrics;
    }

    /**
     * Returns the stored map itself, so a caller's changes show up in this action and in any later
     * parcel of it; null when the JSON had no additionalParams.
     */
    public HashMap<String, String> getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(HashMap<String, String> additionalParams) {
        this.additionalParams = additionalParams;
    }
    public void setOverlayType(String overlayType) {
        this.overlayType = overlayType;
    }

    public String getOverlayType() {
        return overlayType;
    }

    /**
     * Lists every field for logs, labelling native_id, web_url, web_title and help_page_url by
     * their JSON keys.
     */
    @Override
    public String toString() {
        return "Action{" +
                "id='" + id + '\'' +
                ", caption='" + caption + '\'' +
                ", type='" + type + '\'' +
                ", native_id='" + nativeId + '\'' +
                ", web_url='" + webUrl + '\'' +
                ", web_title='" + webTitle + '\'' +
                ", help_page_url='" + helpPageUrl + '\'' +
                ", trackingAction='" + trackingAction + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", textColor='" + textColor + '\'' +
                ", animated=" + animated + '\'' +
                ", biometrics=" + biometrics + '\'' +
                ", additionalParams=" + additionalParams +
                ", overlayType=" + overlayType +
                '}';
    }
}
