/*
 * Holds static state shared across the program; onEnable stores the running instance in r.
 */
package nl.TalteVio;

import java.sql.Connection;

import nl.TalteVio.MySQL.MySQL;

public class Main{

    public static Main r;
    public static Connection m = null;
    /**
     * DbAPI.Connect assigns this, and the other DbAPI methods read its connection, so call Connect
     * first.
     */
    public static MySQL mysql;


    public void onEnable() {
        r = this;
    }


}
