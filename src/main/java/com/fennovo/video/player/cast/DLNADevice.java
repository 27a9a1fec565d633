/*
 * Parcelable record of one discovered device that callers fill through setters. writeToParcel and
 * the Parcel constructor move all eight string fields in the same fixed order, and CREATOR
 * rebuilds the object from them. equals and hashCode both go through getIdentity, so two objects
 * whose location host and trimmed friendly name match count as one device, whatever their uuid,
 * model or address.
 */
package com.fennovo.video.player.cast;

import android.aj8;
import android.bj8;
import android.os.Parcel;
import android.os.Parcelable;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.net.URL;

/**
 * DLNADevice - Represents a discovered DLNA/UPnP device
 */
public class DLNADevice implements Parcelable {
    public String location;
    public String friendlyName;
    public String modelName;
    public String serialNumber;
    public String deviceType;
    public String ipAddress;
    public String iconUrl;
    public String uuid;
    
    public DLNADevice() {
        // The no-argument constructor sets a fixed default name, so toString and getIdentity have
        // a name before setFriendlyName is called.
        this.friendlyName = StringEncrypt.r(new int[]{57223, 30252, 16704, 50430}, -176333528);
    }
    
    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side would
     * swap values between fields.
     */
    public DLNADevice(Parcel in) {
        location = in.readString();
        friendlyName = in.readString();
        modelName = in.readString();
        serialNumber = in.readString();
        deviceType = in.readString();
        ipAddress = in.readString();
        iconUrl = in.readString();
        uuid = in.readString();
    }
    
    public static final Creator<DLNADevice> CREATOR = new Creator<DLNADevice>() {
        @Override
        public DLNADevice createFromParcel(Parcel in) {
            // Native state check; any non-zero state yields null
            int state = JniBridge.x2(715166325);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return new DLNADevice(in);
        }
        
        @Override
        public DLNADevice[] newArray(int size) {
            // As in createFromParcel, a non-zero state gives null here instead of an array.
            int state = JniBridge.x1(1470222825);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return new DLNADevice[size];
        }
    };
    
    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeString(friendlyName);
        dest.writeString(modelName);
        dest.writeString(serialNumber);
        dest.writeString(deviceType);
        dest.writeString(ipAddress);
        dest.writeString(iconUrl);
        dest.writeString(uuid);
    }


    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getDeviceType() {
        return deviceType;
    }
    
    public String getLocation() {
        return location;
    }
    
    public String getIpAddress() {
        return ipAddress;
    }
    
    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }
    
    public void setModelName(String modelName) {
        // Unlike the other setters, this one is guarded: on a non-zero JniBridge.x1 value,
        // modelName keeps its old value.
        int state = JniBridge.x1(-895149843);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        this.modelName = modelName;
    }
    
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setLocation(String location) {
        this.location = location;
    }
    
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    
    /**
     * Identity key built from the host of the location URL and the trimmed friendly name.
     */
    public String getIdentity() {
        // The host keeps this starting value when location fails its JniBridge.jo test, isn't a
        // valid URL (the exception is swallowed), or yields a host that fails its test.
        String host = StringEncrypt.r(new int[0], -176333528);
        try {
            if (JniBridge.jo(location, 1006380894, 603495133, -308474018) != null) {
                URL url = new URL(location);
                host = url.getHost();
                if (JniBridge.jo(host, -746750403, -124959739, -563509019) == null) host = StringEncrypt.r(new int[0], -176333528);
            }
        } catch (Exception ignored) {}

        String name = (JniBridge.jo(friendlyName, 1193264120, -362249066, 1492055475) != null)
                ? friendlyName.trim()
                : StringEncrypt.r(new int[0], -176333528);
        // Host and trimmed name are joined by a one-element separator. For example, a location
        // whose URL host is H, with any port or path, and a name padded with spaces give H, the
        // separator and the bare name; port and path don't affect the key.
        return host + StringEncrypt.r(new int[]{47313}, -176333528) + name;
    }

    @Override
    public boolean equals(Object obj) {
        // The type test is made through JniBridge.i against DLNADevice.class, and a zero result
        // from ji means the objects are unequal before any cast is tried.
        if (JniBridge.ji(JniBridge.i(obj, DLNADevice.class) ? 1 : 0, 1827093721, 1871541449, -151782707) == 0) return false;
        
        DLNADevice other = (DLNADevice) obj;
        // This matches hashCode, which hashes the same identity string. Because location and
        // friendlyName are mutable, changing them after a device is put in a hash-based collection
        // may leave it unfindable there.
        return JniBridge.ji(getIdentity().equals(other.getIdentity()) ? 1 : 0, 129716701, 1510237724, -1473870564) != 0;
    }
    
    @Override
    public int hashCode() {
        return getIdentity().hashCode();
    }
    
    @Override
    public String toString() {
        // Prints the friendly name, then the location between two separator strings; a null field
        // prints as null.
        return friendlyName + StringEncrypt.r(new int[]{47245, 481}, -176333528) + location + StringEncrypt.r(new int[]{47236}, -176333528);
    }
}
