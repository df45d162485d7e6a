// Stand-in for the LuckyCat SDK's network-config contract; LuckyCatNetworkConfig overrides nothing.
package com.bytedance.ug.product.luckycat.impl.config

interface ILuckyCatToBNetworkConfig
