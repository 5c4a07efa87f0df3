/*
 * Resolves host names through the system resolver, returning IPv4 addresses ahead of IPv6 ones so
 * OkHttp tries IPv4 first, and turns a resolver NullPointerException into a lookup failure.
 */
package com.evvotia.cheftalk.retrofit;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class MyDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> addresses = new ArrayList<>();
            // IPv4 addresses go first
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                if (address instanceof Inet4Address) {
                    // Inserting at the front reverses the relative order of IPv4 results: [v4a,
                    // v6, v4b] becomes [v4b, v4a, v6].
                    addresses.add(0, address);
                } else {
                    addresses.add(address);
                }
            }
            return addresses;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behavior");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
