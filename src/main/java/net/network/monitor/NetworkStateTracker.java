/*
 * Looks up the system managers once in the constructor and keeps networkInfos current through a
 * ConnectivityManager callback registered there. The map holds the latest NetworkInfo for each
 * Android network. Capability and link-property changes both go through update, which classifies
 * the transport, reads the state, addresses and signal strength, and stores a new entry. A lost
 * network is removed. A ConcurrentHashMap lets the callback's thread write while other threads
 * read.
 */
package net.network.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.BatteryManager;
import android.view.WindowManager;

import com.peldetix.diag.models.telemetry.NetworkInfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import network.ConnectionState;
import network.TransportType;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

// The system services the telemetry bridge reads, and the networks Android reports, kept up to
// date by a network callback.
public final class NetworkStateTracker {
    public static final String tag = "NetworkStateTracker";

    public final Context context;
    public final ServiceabilityManager serviceabilityManager;
    public final AudioManager audioManager;
    public final BatteryManager batteryManager;
    public final DisplayManager displayManager;
    public final WindowManager windowManager;
    public final ActivityManager activityManager;
    public final UsbManager usbManager;
    /**
     * One entry per network that has a reported transport; each update replaces the whole
     * NetworkInfo, and onLost drops it.
     */
    public final Map<Network, NetworkInfo> networkInfos = new ConcurrentHashMap<>();

    public NetworkStateTracker(Context context, ServiceabilityManager serviceabilityManager) {
        this.context = context;
        this.serviceabilityManager = serviceabilityManager;
        audioManager = context.getSystemService(AudioManager.class);
        batteryManager = context.getSystemService(BatteryManager.class);
        displayManager = context.getSystemService(DisplayManager.class);
        windowManager = context.getSystemService(WindowManager.class);
        activityManager = context.getSystemService(ActivityManager.class);
        usbManager = context.getSystemService(UsbManager.class);
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // A default NetworkRequest includes NOT_VPN, so removing it is what lets VPN networks
        // reach the callback and the VPN branch in update.
        NetworkRequest request = new NetworkRequest.Builder().removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).build();
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // Each callback supplies only one half; the other is fetched now and may be null
                // once the network is gone, which update tolerates.
                update(network, capabilities, connectivityManager.getLinkProperties(network));
            }

            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                update(network, connectivityManager.getNetworkCapabilities(network), linkProperties);
            }

            @Override
            public void onLost(Network network) {
                networkInfos.remove(network);
            }
        });
    }

    private void update(Network network, NetworkCapabilities capabilities, LinkProperties linkProperties) {
        // Without capabilities nothing can be classified, so any existing entry is left as it was.
        if (capabilities == null) {
            return;
        }
        // A VPN also carries the transport under it, so it is checked first. Other transports
        // (Bluetooth, USB, ...) are not reported.
        TransportType type;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            type = TransportType.VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = TransportType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            type = TransportType.ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = TransportType.CELLULAR;
        } else {
            // A network with none of these transports gets no entry.
            return;
        }
        // NOT_CONNECTED is never produced here, since lost networks are removed rather than
        // marked.
        ConnectionState state = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ? ConnectionState.ONLINE : ConnectionState.CONNECTED;
        // Stays empty when there is no IPv4 address or no link properties.
        String ipv4Address = "";
        ArrayList<String> ipv6Addresses = new ArrayList<>();
        if (linkProperties != null) {
            for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                InetAddress address = linkAddress.getAddress();
                // Only the first IPv4 address is kept, while every IPv6 address is listed in link
                // order. Two IPv4 addresses and one IPv6 address give the first IPv4 and a
                // one-item list.
                if (address instanceof Inet4Address && ipv4Address.isEmpty()) {
                    ipv4Address = address.getHostAddress();
                } else if (address instanceof Inet6Address) {
                    ipv6Addresses.add(address.getHostAddress());
                }
            }
        }
        // Android gives apps no MAC address. The signal strength is the RSSI in dBm, -1 when the
        // network reports none.
        int signalStrength = capabilities.getSignalStrength();
        // put replaces any previous entry whole, so a reader sees either the old or the new
        // NetworkInfo, never a mix.
        networkInfos.put(network, new NetworkInfo(type, state, "", ipv4Address, ipv6Addresses, signalStrength == NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED ? -1 : signalStrength));
    }
}
