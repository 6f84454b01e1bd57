/*
 * Describes one banner as the server sends it, with texts, colors, background, Lottie URL and
 * action buttons, and lets it travel between Android components as a Parcel. Gson fills the fields
 * from JSON. When parcelled, the flat fields go as strings and one int, while a new Gson instance
 * turns the nested parts into text on each write and back on each read.
 * BackgroundGradient.toOrientation maps the gradient's direction word to a GradientDrawable
 * orientation, and isEmpty reports whether any content arrived.
 */
package it.vodafone.my190.model.net.banners;

import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import it.vodafone.my190.core.Logger2;

import java.util.List;

/**
 * Every field crosses a Parcel; actions and backgroundGradient go as JSON.
 */
public class BannerData implements Parcelable
{
    /**
     * The JSON key tag is stored in taggingId.
     */
    @SerializedName( "name" )
    public String name;

    @SerializedName( "tag" )
    public String taggingId;

    @SerializedName( "actions" )
    public List<BannerAction> actions;

    @SerializedName("backgroundColor")
    public String backgroundColor;

    @SerializedName("backgroundGradient")
    public BackgroundGradient backgroundGradient;

    @SerializedName("backgroundImage")
    public String backgroundImage;

    /**
     * displayTime is a primitive int, so it is 0 when the JSON leaves it out.
     */
    @SerializedName( "displayTime" )
    public int displayTime;

    @SerializedName("title")
    public String title;

    @SerializedName("titleColor")
    public String titleColor;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("subtitleColor")
    public String subtitleColor;

    @SerializedName( "lottieUrl" )
    public String lottieUrl;


    public BannerData()
    {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, tag, background color, display time,
     * title and colors, image, Lottie URL, actions, background gradient.
     */
    public BannerData( Parcel in )
    {
        name = in.readString();
        taggingId = in.readString();
        backgroundColor = in.readString();
        displayTime = in.readInt();
        title = in.readString();
        titleColor = in.readString();
        subtitle = in.readString();
        subtitleColor = in.readString();
        backgroundImage = in.readString();
        lottieUrl = in.readString();
        // The TypeToken keeps the List<BannerAction> element type, which a plain List.class would
        // lose, so Gson builds BannerAction objects instead of generic maps.
        actions = new Gson().fromJson( in.readString(), new TypeToken<List<BannerAction>>() {}.getType() );
        backgroundGradient = new Gson().fromJson( in.readString(), BackgroundGradient.class );
    }

    /**
     * Checks every object field but not displayTime, so a banner whose JSON held only
     * {"displayTime": 5} still counts as empty; any one non-null field, such as a title, makes it
     * non-empty.
     */
    public boolean isEmpty()
    {
        return name == null && taggingId == null && backgroundColor == null
                && backgroundImage == null && backgroundGradient == null && title == null
                && subtitle == null && titleColor == null && subtitleColor == null
                && lottieUrl == null && actions == null;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * actions and backgroundGradient are written last, as JSON; a null one is read back as null.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( name );
        dest.writeString( taggingId );
        dest.writeString( backgroundColor );
        dest.writeInt( displayTime );
        dest.writeString( title );
        dest.writeString( titleColor );
        dest.writeString( subtitle );
        dest.writeString( subtitleColor );
        dest.writeString( backgroundImage );
        dest.writeString( lottieUrl );
        dest.writeString( new Gson().toJson( actions ) );
        dest.writeString( new Gson().toJson( backgroundGradient ) );
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a BannerData from a Parcel or to
     * allocate an array of them.
     */
    public static final Creator<BannerData> CREATOR = new Creator<BannerData>()
    {
        @Override
        public BannerData createFromParcel( Parcel in )
        {
            return new BannerData( in );
        }

        @Override
        public BannerData[] newArray( int size )
        {
            return new BannerData[ size ];
        }
    };

    /**
     * One button of the banner: its label, three colors and a destination, all kept as plain
     * strings.
     */
    public class BannerAction
    {
        @SerializedName( "backgroundColor" )
        public String backgroundColor;

        @SerializedName("textColor")
        public String textColor;

        @SerializedName("borderColor")
        public String borderColor;

        @SerializedName( "label" )
        public String label;

        @SerializedName( "destination" )
        public String destination;
    }

    /*
     * Background gradient representation
     */
    public class BackgroundGradient
    {
        /*
         * List of colors to compose the background
         */
        @SerializedName("colors")
        public List<GradientColor> colors;

        /*
         * Direction of colors composition
         */
        @SerializedName("direction")
        private String direction;


        /**
         * Returns null for an unknown direction word and for a missing one; when direction is null
         * the switch throws a NullPointerException, which the catch passes to Logger2.info before
         * null is returned. Example: "vertical" gives TOP_BOTTOM, while "diagonal" gives null with
         * no log entry.
         */
        public GradientDrawable.Orientation toOrientation()
        {
            GradientDrawable.Orientation orientation = null;
            try
            {
                switch ( direction )
                {
                    case "horizontal":
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;

                    case "vertical":
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;

                    case "topLeftBottomRight":
                        orientation = GradientDrawable.Orientation.TL_BR;
                        break;

                    case "topRightBottomLeft":
                        orientation = GradientDrawable.Orientation.TR_BL;
                        break;
                }
            }
            catch ( Throwable ex )
            {
                Logger2.info( getClass().getSimpleName(), "Error getting background gradient direction" );
            }

            return orientation;
        }
    }

    /*
     * Color of the gradient composition
     */
    public class GradientColor
    {
        /**
         * alpha is a float that is 0 when the JSON leaves it out; hex is kept as the text sent.
         */
        @SerializedName("alpha")
        public float alpha;

        @SerializedName("hex")
        public String hex;
    }
}
