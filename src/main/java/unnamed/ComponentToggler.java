/*
 * Switches this app's own service and broadcast receiver between enabled, disabled and
 * manifest-default states, according to two control codes carried by an ActionParams request.
 * apply does nothing in the main process. Otherwise it handles the service code and then the
 * receiver code independently: 2 disables, 1 enables, 0 restores the default, and any other value
 * leaves that component alone. Each target is found by asking the package manager for components
 * in this package that match a decoded action, including disabled ones, and only the first match
 * is changed. Every state write uses DONT_KILL_APP and is skipped when the component already has
 * the wanted state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public final class ComponentToggler extends BaseComponent {

    public ComponentToggler(final Request request) {
        super(request);
    }

    @Override
    public final void apply(final Request request) {
        // The main process runs under the package name, so this comparison limits the toggling to
        // secondary processes.
        final String currentProcessName = ProcessUtils.getProcessName(context);
        // 主进程中不处理
        if (context.getPackageName().equals(currentProcessName)) {
            return;
        }

        // The cast assumes the request is an ActionParams; any other Request type throws
        // ClassCastException here.
        final ActionParams actionParams = (ActionParams) request;
        final int serviceControlType = actionParams.getServiceControlType();
        final int receiverControlType = actionParams.getReceiverControlType();

        AppLog.d(Util.decode(""),
                Util.decode("") + serviceControlType + Util.decode("") + receiverControlType);

        // 设置Service组件的开关状态
        if (serviceControlType == 2) {
            // disableService and enableService report whether they changed anything, but apply
            // ignores that result.
            disableService(context);
        } else if (serviceControlType == 1) {
            enableService(context);
        } else if (serviceControlType == 0) {
            // 传入0时恢复默认状态
            final Context context = this.context;
            // This branch repeats the lookup that enableService and disableService use.
            // GET_DISABLED_COMPONENTS is needed so that a service disabled earlier is still found
            // and can be reset.
            Intent intent = new Intent(Util.decode(""));
            intent.setPackage(context.getPackageName());
            final List<ResolveInfo> services = context.getPackageManager()
                    .queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_RESOLVED_FILTER);
            if (services != null
                    && services.size() > 0) {
                PackageManager packageManager = context.getPackageManager();
                // Only the first resolved service is reset; any further services matching the
                // action keep their current state.
                ComponentName name = new ComponentName(context, services.get(0).serviceInfo.name);
                final int previousEnableStatus = packageManager.getComponentEnabledSetting(name);
                // Writing only when the state differs avoids a package manager write when the
                // service is already at its default.
                if (previousEnableStatus != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                    packageManager.setComponentEnabledSetting(name,
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                            PackageManager.DONT_KILL_APP);
                    AppLog.d(Util.decode(""), Util.decode(""));
                } else {
                    AppLog.d(Util.decode(""), Util.decode(""));
                }
            } else {
                AppLog.w(Util.decode(""), Util.decode(""));
            }
        }

        // 设置Receiver组件的开关状态
        if (receiverControlType == 2) {
            final Context context = this.context;
            // queryReceivers returns null or an empty list when neither action matches, and that
            // case falls through to the warning branch.
            final List<ResolveInfo> receivers = queryReceivers(context);
            if (receivers != null
                    && receivers.size() > 0) {
                final String receiverName = receivers.get(0).activityInfo.name;
                // A blank class name can't form a ComponentName, so this case only logs. Execution
                // still reaches the notification below.
                if (TextUtils.isEmpty(receiverName)) {
                    AppLog.d(Util.decode(""), Util.decode(""));
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    ComponentName name = new ComponentName(context, receiverName);
                    final int previousEnableStatus = packageManager.getComponentEnabledSetting(name);
                    if (previousEnableStatus != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        packageManager.setComponentEnabledSetting(name,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                        AppLog.d(Util.decode(""), Util.decode(""));
                    } else {
                        AppLog.d(Util.decode(""), Util.decode(""));
                    }
                }
            } else {
                AppLog.w(Util.decode(""), Util.decode(""));
            }

            // Only the disable path notifies AppState of a component change; the enable and
            // default paths do not.
            AppState.getInstance().notifyComponentChanged();
        } else if (receiverControlType == 1) {
            final Context context = this.context;
            final List<ResolveInfo> receivers = queryReceivers(context);
            if (receivers != null
                    && receivers.size() > 0) {
                final String receiverName = receivers.get(0).activityInfo.name;
                if (TextUtils.isEmpty(receiverName)) {
                    AppLog.d(Util.decode(""), Util.decode(""));
                    // Returning here ends apply. The service step above has already run, so only
                    // the receiver change is skipped.
                    return;
                }
                PackageManager packageManager = context.getPackageManager();
                ComponentName name = new ComponentName(context, receiverName);
                final int previousEnableStatus = packageManager.getComponentEnabledSetting(name);
                if (previousEnableStatus != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    packageManager.setComponentEnabledSetting(name,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                    AppLog.d(Util.decode(""), Util.decode(""));
                } else {
                    AppLog.d(Util.decode(""), Util.decode(""));
                }
            } else {
                AppLog.w(Util.decode(""), Util.decode(""));
            }
        } else if (receiverControlType == 0) {
            final Context context = this.context;
            final List<ResolveInfo> receivers = queryReceivers(context);
            if (receivers != null
                    && receivers.size() > 0) {
                final String receiverName = receivers.get(0).activityInfo.name;
                if (TextUtils.isEmpty(receiverName)) {
                    AppLog.d(Util.decode(""), Util.decode(""));
                    return;
                }
                PackageManager packageManager = context.getPackageManager();
                ComponentName name = new ComponentName(context, receiverName);
                final int previousEnableStatus = packageManager.getComponentEnabledSetting(name);
                // COMPONENT_ENABLED_STATE_DEFAULT makes the receiver follow its manifest enabled
                // value again.
                if (previousEnableStatus != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                    packageManager.setComponentEnabledSetting(name,
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                            PackageManager.DONT_KILL_APP);
                    AppLog.d(Util.decode(""), Util.decode(""));
                } else {
                    AppLog.d(Util.decode(""), Util.decode(""));
                }
            } else {
                AppLog.w(Util.decode(""), Util.decode(""));
            }
        }
    }

    /**
     * 先用第一个action查询Receiver，找不到再用第二个action查询
     */
    private static List<ResolveInfo> queryReceivers(Context context) {
        // The result stays null if the query throws. Exceptions from both queries are swallowed,
        // so the caller only ever gets null or a list.
        List<ResolveInfo> receivers = null;

        final Intent intent = new Intent(Util.decode(""));
        intent.setPackage(context.getPackageName());
        try {
            receivers = context.getPackageManager()
                    .queryBroadcastReceivers(intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_RESOLVED_FILTER);
        } catch (Exception e) {
        }

        // The second action is tried only when the first query threw, returned null or found
        // nothing. A non-empty first result is returned as it is.
        if (receivers == null
                || receivers.size() <= 0) {
            final Intent intent2 = new Intent(Util.decode(""));
            intent2.setPackage(context.getPackageName());
            try {
                receivers = context.getPackageManager()
                        .queryBroadcastReceivers(intent2, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_RESOLVED_FILTER);
            } catch (Exception e) {
            }
        }

        return receivers;
    }

    /**
     * 禁用Service组件
     */
    public static boolean disableService(Context context) {
        // Finds the service through a decoded action limited to this package, including disabled
        // components so its current state can be read. The method returns true only when the state
        // was actually changed to disabled. It returns false when the service was already disabled
        // or nothing matched.
        Intent intent = new Intent(Util.decode(""));
        intent.setPackage(context.getPackageName());
        final List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_RESOLVED_FILTER);
        if (services != null
                && services.size() > 0) {
            PackageManager packageManager = context.getPackageManager();
            ComponentName name = new ComponentName(context, services.get(0).serviceInfo.name);
            final int previousEnableStatus = packageManager.getComponentEnabledSetting(name);
            if (previousEnableStatus != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                packageManager.setComponentEnabledSetting(name,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLog.d(Util.decode(""), Util.decode(""));
                return true;
            }
            AppLog.d(Util.decode(""), Util.decode(""));
            return false;
        } else {
            AppLog.w(Util.decode(""), Util.decode(""));
        }
        return false;
    }

    /**
     * 启用Service组件
     */
    public static boolean enableService(Context context) {
        // Mirrors disableService: it returns true only if it wrote ENABLED, and false when the
        // service was already enabled or nothing matched.
        Intent intent = new Intent(Util.decode(""));
        intent.setPackage(context.getPackageName());
        final List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_RESOLVED_FILTER);
        if (services != null
                && services.size() > 0) {
            PackageManager packageManager = context.getPackageManager();
            ComponentName name = new ComponentName(context, services.get(0).serviceInfo.name);
            final int previousEnableStatus = packageManager.getComponentEnabledSetting(name);
            if (previousEnableStatus != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                packageManager.setComponentEnabledSetting(name,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                AppLog.d(Util.decode(""), Util.decode(""));
                return true;
            }
            AppLog.d(Util.decode(""), Util.decode(""));
        } else {
            AppLog.w(Util.decode(""), Util.decode(""));
        }
        return false;
    }
}
