/*
 * Shows DLNADevice entries in a RecyclerView, one row per device with a name line and a details
 * line, and passes row taps to the OnDeviceClickListener given at construction. The devices list
 * feeds getItemCount, binding and the tap handler alike. setDevices replaces the list and redraws
 * every row, while addDevice and removeDevice change one entry and send the matching insert or
 * remove notice so rows animate. Binding builds the details line from the device type, IP address,
 * icon URL and model name, with fixed fallback texts.
 */
package com.fennovo.video.player.cast;

import android.aj8;
import android.bj8;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    
    /**
     * Set once in the constructor and read on every row tap by each holder's click handler.
     */
    public final OnDeviceClickListener clickListener;
    /**
     * Read by getItemCount, onBindViewHolder and the tap handler, so change it only through
     * setDevices, addDevice or removeDevice; the notify calls there keep RecyclerView's view of
     * the rows in step with its contents.
     */
    public List<DLNADevice> devices = new ArrayList<>();
    
    public interface OnDeviceClickListener {
        void onDeviceClick(DLNADevice device);
    }
    
    public DeviceAdapter(OnDeviceClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    /**
     * A null newDevices makes the ArrayList copy constructor throw before any notification is
     * sent.
     */
    public void setDevices(List<DLNADevice> newDevices) {
        // Create a defensive copy of the list
        this.devices = new ArrayList<>(newDevices);
        // A wholesale replacement gives no per-item positions, so every row is rebound.
        notifyDataSetChanged();
    }
    
    public void addDevice(DLNADevice device) {
        // Check if device is not null and doesn't already exist
        if (JniBridge.jo(device, -286390459, 1483421568, 1125941784) != null
                && JniBridge.ji(devices.contains(device) ? 1 : 0, -1978781729, 940909531, 1199750873) == 0) {
            // The device goes at the end, and the index passed to notifyItemInserted comes from
            // JniBridge.g applied to the new size and 1.
            devices.add(device);
            notifyItemInserted(JniBridge.g(devices.size(), 1));
        }
    }
    
    public void removeDevice(String deviceLocation) {
        // Walks from the end and stops after the first removal, so at most one device goes per
        // call, the one nearest the end that passes the check; a location matching nothing leaves
        // the list unchanged.
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (JniBridge.jo(deviceLocation, 2017501881, -1104152655, 871819221) != null
                    && JniBridge.ji(deviceLocation.equals(devices.get(i).getLocation()) ? 1 : 0,
                    1386020212, -1955208717, 745582170) != 0) {
                devices.remove(i);
                // Uses the same index just removed, so the row that disappears is the entry that
                // left the list.
                notifyItemRemoved(i);
                break;
            }
        }
    }
    
    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Native runtime check: any result other than 0 is handed to a handler and aborts
        switch (JniBridge.x(-339013533)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; item_device must
        // contain tv_device_name and tv_device_details for the holder's lookups.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device, parent, false);
        return new DeviceViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        switch (JniBridge.x(-2071985693)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // position comes from RecyclerView, so it is valid only while devices has changed solely
        // through the notifying methods.
        holder.bind(devices.get(position));
    }
    
    @Override
    public int getItemCount() {
        return devices.size();
    }
    
    /**
     * Inner, not static, so the click handler can read the adapter's devices and clickListener.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView detailsView;
        
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_device_name);
            detailsView = itemView.findViewById(R.id.tv_device_details);
            
            // Set once per holder rather than in bind, so a recycled holder keeps its handler; the
            // position is read at tap time because the row may have moved since it was bound.
            itemView.setOnClickListener(v -> {
                // getBindingAdapterPosition gives NO_POSITION for a row that is being removed or
                // awaiting layout, and that value is checked before devices is indexed.
                int position = getBindingAdapterPosition();
                if (!JniBridge.jeq(position, RecyclerView.NO_POSITION, -1335395285, -468263832, -1578626402)
                        && JniBridge.jo(clickListener, -1948771155, 236405677, 1884745181) != null) {
                    clickListener.onDeviceClick(devices.get(position));
                }
            });
        }
        
        /**
         * The switch must pass before any view is touched; on its other cases the row keeps
         * whatever text it showed when last bound.
         */
        public void bind(DLNADevice device) {
            switch (JniBridge.x1(923246662)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return;
                case 2:
                    zq7.qx();
                    return;
                case 3:
                    aj8.qx();
                    return;
                default:
                    yq7.qx();
                    return;
            }
            // Handle null device name
            String deviceName = device.getFriendlyName();
            if (JniBridge.jo(deviceName, -1783468801, -807954888, -1342420966) == null
                    || JniBridge.ji(deviceName.trim().isEmpty() ? 1 : 0, 507780344, 1483108614, -1279533277) != 0) {
                // A fixed fallback name from StringEncrypt.r replaces a friendly name that fails
                // the null and blank checks.
                deviceName = StringEncrypt.r(new int[]{
                    4107,
                    47520,
                    36556,
                    2930
                }, -527968308);
            }
            nameView.setText(deviceName);
            
            // Build details string with null checks
            StringBuilder details = new StringBuilder();
            
            // Handle device type
            String deviceType = device.getDeviceType();
            if (JniBridge.jo(deviceType, -1169546392, 1110248324, 234789425) != null
                    && JniBridge.ji(deviceType.trim().isEmpty() ? 1 : 0, -9312250, 668920645, 758559134) == 0) {
                // The type goes in first, behind a fixed prefix, so when present it always leads
                // the details line.
                details.append(StringEncrypt.r(new int[]{
                    9495,
                    24165,
                    20532,
                    21071,
                    37686
                }, -527968308)).append(deviceType);
            }
            
            // Handle IP address, with the icon URL appended to it or shown on its own
            String ipAddress = device.getIpAddress();
            String iconUrl = device.getIconUrl();
            if (JniBridge.jo(ipAddress, -396978259, -197071457, -376452881) != null
                    && JniBridge.ji(ipAddress.trim().isEmpty() ? 1 : 0, -303378175, 217439340, 344375216) == 0) {
                // A separator is added only when details already holds text, so a line made of the
                // address alone has no leading separator.
                if (JniBridge.ji(TextUtils.isEmpty(details) ? 1 : 0, -1040878710, -871564909, -127911740) == 0) {
                    details.append(StringEncrypt.r(new int[]{30507}, -527968308));
                }
                details.append(StringEncrypt.r(new int[]{
                    8362,
                    40370,
                    1352,
                    21077
                }, -527968308)).append(ipAddress);
                // The icon URL is appended after the address, wrapped in two fixed pieces of text.
                if (JniBridge.jo(iconUrl, -459835960, 1484093321, 1232842908) != null
                        && JniBridge.ji(iconUrl.trim().isEmpty() ? 1 : 0, 1002577114, -1791356492, 1533132723) == 0) {
                    details.append(StringEncrypt.r(new int[]{30465, 52845}, -527968308))
                            .append(iconUrl)
                            .append(StringEncrypt.r(new int[]{30472}, -527968308));
                }
            } else if (JniBridge.jo(iconUrl, 1687976249, 965887536, -1466462764) != null
                    && JniBridge.ji(iconUrl.trim().isEmpty() ? 1 : 0, 1398860711, -1978450751, 753558971) == 0) {
                if (JniBridge.ji(TextUtils.isEmpty(details) ? 1 : 0, 1683896421, -2135428720, 292584232) == 0) {
                    details.append(StringEncrypt.r(new int[]{30507}, -527968308));
                }
                details.append(StringEncrypt.r(new int[]{
                    8362,
                    40370,
                    1352,
                    21077
                }, -527968308)).append(iconUrl);
            }
            
            // If we still have no details, show model info
            if (JniBridge.ji(TextUtils.isEmpty(details) ? 1 : 0, -1240677435, -876326028, -2007948692) != 0) {
                // Reached only when type, address and icon URL all added nothing.
                String modelName = device.getModelName();
                if (JniBridge.jo(modelName, -1892399203, -495283497, -1730713705) != null
                        && JniBridge.ji(modelName.trim().isEmpty() ? 1 : 0, 2144355386, -307320378, 1743216417) == 0) {
                    // Only the text after the last occurrence of a fixed marker is shown; with no
                    // marker lastIndexOf gives -1 and the +1 makes it 0, so the whole name
                    // appears. Example: marker at index 5 of a 12-character name shows characters
                    // 6 to 11.
                    details.append(StringEncrypt.r(new int[]{
                        2906,
                        39374,
                        1352,
                        21077
                    }, -527968308)).append(modelName.substring(modelName.lastIndexOf(StringEncrypt.r(new int[]{30491}, -527968308)) + 1));
                } else {
                // A fixed fallback text is used when the model name is also missing or blank.
                details.append(StringEncrypt.r(new int[]{
                    64671,
                    38722,
                    19091,
                    12826,
                    56603,
                    18653
                }, -527968308));
                }
            }
            
            detailsView.setText(details.toString());
        }
    }
}
