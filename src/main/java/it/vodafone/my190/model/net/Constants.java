/*
 * Holds an empty ApiCode interface and defines no constant values.
 */
package it.vodafone.my190.model.net;

public class Constants {


    public interface ApiCode  {
    }

}
