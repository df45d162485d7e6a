/*
 * Wires DNS, config, IP, probe, report, detect and log managers together. init builds them,
 * processUrl rewrites a URL through the IP manager using the DNS manager's current config, and
 * onError and onResponse feed each request's outcome back into them. init must run first, since
 * every other method dereferences fields that are null until then.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

public class TncManager implements TncService {

    private static final String TAG = "MainProcessTNCManager";

    private TncContext context;
    private DnsManager dnsManager;
    private ConfigManager configManager;
    private IpManager ipManager;
    private ProbeManager probeManager;
    private Reporter reporter;
    private Detector detector;
    private Logger logger;

    @Override
    public String processUrl(String url) {
        // The config is read on each call, so an update pushed through the config listener applies
        // to the next URL.
        return ipManager.resolve(url, dnsManager.getConfig());
    }

    @Override
    public TncService init(final TncContext context) {
        this.context = context;
        dnsManager = new DnsManager(context);
        dnsManager.start();

        configManager = new ConfigManager(context);
        configManager.setListener(new ConfigListener() {
            @Override
            public void onConfigUpdated(JSONObject obj) {

                // The listener is registered before ipManager is created, so these null checks
                // cover an update arriving in that gap.
                if (dnsManager != null) {
                    dnsManager.update(obj);
                }

                if (ipManager != null) {
                    ipManager.refresh();
                }
            }
        });

        ipManager = new IpManager();

        // One listener is shared by the probe manager, reporter, detector and logger; a switch
        // change from any of them is passed to configManager.
        SwitchListener switchListener = new SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOpen) {
                if (configManager != null) {
                    configManager.setSwitch(isOpen);
                }
            }
        };

        probeManager = new ProbeManager(context);
        probeManager.addSwitchListener(switchListener);

        reporter = new Reporter(context);
        reporter.addSwitchListener(switchListener);

        detector = new Detector(context);
        detector.addSwitchListener(switchListener);

        logger = new Logger(this.context);
        logger.addSwitchListener(switchListener);

        return this;
    }

    @Override
    public void onError(TncRequest request, Throwable e) {
        // A failure is dropped, not recorded, when there is no request, no connection, no config,
        // an unparsable URL or a non-HTTP scheme.
        if (request == null) {
            return;
        }


        // Only onError checks connectivity; onResponse does not.
        if (!NetworkUtils.isConnected(context.getContext())) {
            TncLog.info(TAG, "onError", "no internet connection");
            return;
        }

        LocalTncConfig config = dnsManager.getConfig();
        if (config == null) {
            return;
        }

        URL tmpUrl = null;
        try {
            tmpUrl = new URL(request.getUrl());
        } catch (Exception ex) {
            TncLog.error(TAG, "onError", "new URL exception", ex);
        }
        // A malformed URL is logged by the catch above and then ends the method here.
        if (tmpUrl == null) {
            return;
        }

        String scheme = tmpUrl.getProtocol();
        String host = tmpUrl.getHost();
        String path = tmpUrl.getPath();
        String ip = request.getIp();

        TncLog.debug(TAG, "onError", "new URL ", tmpUrl);

        if (!("http".equals(scheme)
                || "https".equals(scheme))) {
            TncLog.debug(TAG, "onError", "scheme is error", scheme);
            return;
        }

        if (!config.enabled) {
            TncLog.info(TAG, "onError", "local disable");
        } else {
            TncLog.info(TAG, "onError", "local enable");
            // Reports only while the local config is enabled; the config is fetched again from
            // dnsManager rather than reusing config.
            reporter.reportFailure(path, ip, dnsManager.getConfig());
        }

        // Recorded for the host whether or not reporting is enabled.
        ipManager.recordFailure(host, dnsManager.getConfig());
    }

    @Override
    public void onResponse(TncRequest request, TncResponse response) {
        // 异常处理
        if (request == null || response == null) {
            return;
        }
        LocalTncConfig config = dnsManager.getConfig();
        if (config == null) {
            return;
        }

        URL tmpUrl = null;
        try {
            tmpUrl = new URL(request.getUrl());
        } catch (Exception ex) {
            TncLog.error(TAG, "onResponse", "new URL exception", ex);
        }
        if (tmpUrl == null) {
            return;
        }

        String scheme = tmpUrl.getProtocol();
        String host = tmpUrl.getHost();
        String path = tmpUrl.getPath();
        String ip = request.getIp();
        int status = response.getStatusCode();

        TncLog.debugWithStatus(TAG, "onResponse", tmpUrl, ip, status);

        if (!("http".equals(scheme) || "https".equals(scheme))) {
            TncLog.debug(TAG, "onResponse", "scheme is error", scheme);
            return;
        }

        // check ip
        if (TextUtils.isEmpty(ip)) {
            // Unlike onError, an empty ip ends the method, so nothing is probed, reported or
            // recorded.
            TncLog.info(TAG, "onResponse", "ip is empty");
            return;
        }
        // probe
        if (config.probeEnabled) {
            // Probing depends on probeEnabled and reporting below on enabled; the two flags act
            // independently.
            TncLog.info(TAG, "onResponse", "probe Enable");
            probeManager.probe(response, config);
        } else {
            TncLog.info(TAG, "onResponse", "probe disable");
        }

        // check report
        if (!config.enabled) {
            TncLog.info(TAG, "onResponse", "local disable");
        } else {
            TncLog.info(TAG, "onResponse", "local Enable ");
            reporter.reportSuccess(status, path, ip, config);
        }

        // Reached for every http or https response with a non-empty ip, whatever the two flags
        // say.
        ipManager.recordSuccess(host);
    }

}
