/*
 * Finds a local IPv4 address by walking every network interface and each of its addresses in the
 * order the platform reports them.
 */
package com.soltabex.share.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetWrapper {

	/**
	 * The first IPv4 address of this device that is not a loopback one, or "" if there is none.
	 */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(network.getInetAddresses())) {
					// IPv6 addresses are skipped even when they are the only non-loopback ones,
					// and interfaces are not filtered by whether they are up.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// On failure the trace is printed and the method falls through to "", the same result
			// as having no address.
			e.printStackTrace();
		}
		return "";
	}
}
