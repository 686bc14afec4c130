/*
 * Decides whether the app may use the network and whether the internet is actually reachable. The
 * constructor fetches the Wi-Fi and mobile NetworkInfo once from ConnectivityManager and gets the
 * shared-preference DAO. isConnectionAllowed combines the stored DataAccessMode with those infos.
 * hasInternetAccess goes further: only when the connection is allowed does it request an endpoint
 * that answers with an empty 204.
 */
package com.wellelin.beater.core.systeme;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.ISharedPrefDao;

import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.log4j.Logger;

public class NetworkManager implements INetworkManager
{
    public static final org.apache.log4j.Logger logger = Logger.getLogger(NetworkManager.class);

    private final NetworkInfo wifiInfo;
    private final NetworkInfo mobileInfo;
    private final ISharedPrefDao sharedPrefDao;

    public NetworkManager(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null for a network type the device lacks, which is why the checks
        // below test for null.
        wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        sharedPrefDao = DAOFactory.getSharedPrefDao(context);
    }

    @Override
    public boolean isConnectionAllowed()
    {
        // In OnlyWIFI mode only Wi-Fi counts; in any other mode a connected Wi-Fi or mobile
        // network is enough.
        return sharedPrefDao.getDataAccessMode() == DataAccessMode.OnlyWIFI ? isWifiConnected() : isWifiConnected() || isMobileConnected();
    }

    private boolean isWifiConnected()
    {
        return wifiInfo != null && wifiInfo.isAvailable() && wifiInfo.isConnected();
    }

    private boolean isMobileConnected()
    {
        return mobileInfo != null && mobileInfo.isAvailable() && mobileInfo.isConnected();
    }

    @Override
    public boolean hasInternetAccess()
    {
        boolean hasAccess = false;
        if(isConnectionAllowed())
        {
            HttpURLConnection urlConnection = null;
            try
            {
                // This endpoint answers an empty 204 when the internet is reachable, so a portal
                // or proxy that serves a page instead fails the check below.
                URL url = new URL("http://clients3.google.com/generate_204");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Android");
                urlConnection.setRequestProperty("Connection", "close");
                urlConnection.setConnectTimeout(1500);
                urlConnection.connect();
                // The response must have both status 204 and a zero length; for example, a 200
                // with an HTML body yields false.
                hasAccess = (urlConnection.getResponseCode() == 204 && urlConnection.getContentLength() == 0);
            }
            catch (Exception e)
            {
                // Any failure, such as a timeout, a refused connection or an IO error, is logged
                // and reported as no access.
                logger.error("Error checking internet connection", e);
            }
            finally
            {
                if(urlConnection != null)
                {
                    // The connection is released whether the check succeeded or threw.
                    urlConnection.disconnect();
                }
            }
        }
        else
        {
            logger.debug("No network available!");
        }
        return hasAccess;
    }
}
