/*
 * Serializable value object for an LED device on the network. It holds an IPv4 address and port, a
 * name and a raw json string, plus online, password and isAdded values that are set after
 * construction. equals, hashCode and toString cover all seven fields, so two devices match only
 * when every field matches, including the online and added flags. Changing any of these fields
 * after the object is placed in a hash-based collection changes its hash. Being Serializable lets
 * a list of devices travel in an Intent extra, which is how LightPaletteActivity reads them.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import java.io.Serializable;

public class LedDevice implements Serializable {
    private String ipv4;

    private int port;

    private String devName;
    /**
     * Stored as given; this class never parses it.
     */
    private String json;

    private boolean online;
    /**
     * Null means no password; LightPaletteActivity then sends frames without a password prefix.
     */
    private String password;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!( obj instanceof LedDevice)) {
            return false;
        }
        LedDevice other = (LedDevice) obj;
        // Checks the reverse direction too, so a subclass that overrides canEqual can refuse
        // equality with a plain LedDevice and keep equals symmetric.
        if (!(other.canEqual(this))) {
            return false;
        }
        // Null-safe comparison: two null addresses are equal, but a null and a non-null address
        // are not. The same pattern is used for name, json and password.
        if (this.getIpv4() == null) {
            if (other.getIpv4() != null) {
                return false;
            }
        } else if (!this.getIpv4().equals(other.getIpv4())) {
            return false;
        }
        if (this.getPort() != other.getPort()) {
            return false;
        }
        if (this.getDevName() == null) {
            if (other.getDevName() != null) {
                return false;
            }
        } else if (!this.getDevName().equals(other.getDevName())) {
            return false;
        }
        if (this.getJson() == null) {
            if (other.getJson() != null) {
                return false;
            }
        } else if (!this.getJson().equals(other.getJson())) {
            return false;
        }
        if (!(this.isOnline() == other.isOnline())) {
            return false;
        }
        if (this.getPassword() == null) {
            if (other.getPassword() != null) {
                return false;
            }
        } else if (!this.getPassword().equals(other.getPassword())) {
            return false;
        }
        if (!(this.isAdded() == other.isAdded())) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LedDevice;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*59 plus its part: 43 for a null field, 79 for true and
        // 97 for false, with int overflow wrapping. For example, a null ipv4 and port 80 give
        // 1*59+43 = 102, then 102*59+80 = 6098.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.getIpv4() == null ? 43 : this.getIpv4().hashCode());
        result = result * PRIME + this.getPort();
        result = result * PRIME + (this.getDevName() == null ? 43 : this.getDevName().hashCode());
        result = result * PRIME + (this.getJson() == null ? 43 : this.getJson().hashCode());
        result = result * PRIME + (this.isOnline() ? 79 : 97);
        result = result * PRIME + (this.getPassword() == null ? 43 : this.getPassword().hashCode());
        result = result * PRIME + (this.isAdded() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "LedDevice(ipv4=" + this.getIpv4() + ", port=" + this.getPort() + ", devName=" + this.getDevName() + ", json=" + this.getJson() + ", online=" + this.isOnline() + ", password=" + this.getPassword() + ", isAdded=" + this.isAdded() + ")";
    }

    public boolean isOnline() {
        return this.online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Declared among the accessors, but still part of equals, hashCode and toString.
     */
    private boolean isAdded;

    public boolean isAdded() {
        return this.isAdded;
    }

    public void setAdded(boolean added) {
        this.isAdded = added;
    }

    /**
     * online, password and isAdded start as false, null and false, and must be set separately.
     */
    public LedDevice(String ipv4, int port, String devName, String json) {
        this.ipv4 = ipv4;
        this.port = port;
        this.devName = devName;
        this.json = json;
    }

    public String getIpv4() {
        return this.ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDevName() {
        return this.devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
