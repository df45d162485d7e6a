/*
 * Implements the imported network configuration interface without declaring members of its own.
 */
package unnamed;

import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatToBNetworkConfig;

public class LuckyCatNetworkConfig implements ILuckyCatToBNetworkConfig {
}
