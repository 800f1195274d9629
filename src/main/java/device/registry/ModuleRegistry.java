/*
 * Maps each component id from ModuleIds to the fully qualified name of its implementing class, and
 * carries two lookup tables. classBindings pairs each component id with how it is built.
 * methodBindings gives each method id a method name, a third column holding "static", "dynamic" or
 * the method name repeated, and the id of the component that owns it. register() makes fourteen
 * ComponentRegistry.register calls, one per classBindings row and in the same order. Method ids
 * are not passed to the registry here, and nothing in this class reads the two tables.
 */
package device.registry;

import component.ComponentModule;
import component.registry.ComponentRegistry;

/**
 * The tables are public, non-final instance arrays, so each instance has its own copy and callers
 * can replace or edit rows.
 */
public class ModuleRegistry implements ComponentModule {
    /***
     * 用于注册非静态方法的组件，组成的二维数组，由管理的类的Id和构造此类的方法名组成
     */
    public String[][] classBindings = {
            {ModuleIds.CONNECTOR, "new"},
            {ModuleIds.BROWSE_CONTROLLER, "new"},
            {ModuleIds.PROTOCOL_UTILS, "new"},
            {ModuleIds.IM_CONTROLLER, "getInstance"},
            {ModuleIds.SCREEN_CAPTURE, "new"},
            {ModuleIds.W_DIRECT_CONTROLLER, "new"},
            {ModuleIds.PUSH_CONTROLLER, "new"},
            {ModuleIds.MIRROR_CONTROLLER, "new"},
            {ModuleIds.DLNA_BROWSE_CONTROLLER, "new"},
            {ModuleIds.SCREEN_UTIL, "new"},
            {ModuleIds.DEVICE_ADJUSTER, "new"},
            {ModuleIds.NFC_CONTROLLER, "new"},
            {ModuleIds.SONIC_CONTROL, "new"},
            {ModuleIds.DLNA_CONTROLLER, "new"},
    };
    /***
     * 用于注册组件的方法，由方法的Id、方法名、调用方式和所属组件的Id组成
     */
    public String[][] methodBindings = {
            {ModuleIds.STR_TO_MD_HASH, "strToMdHash", "static", ModuleIds.PROTOCOL_UTILS},
            {ModuleIds.IS_CONNECTED, "isConnected", "isConnected", ModuleIds.IM_CONTROLLER},
            {ModuleIds.GET_REL_SCREEN_SIZE, "getRelScreenSize", "static", ModuleIds.SCREEN_UTIL},
            {ModuleIds.PLAY_STATE, "playState", "playState", ModuleIds.IM_CONTROLLER},
            {ModuleIds.SET_INFOS, "setInfos", "setInfos", ModuleIds.IM_CONTROLLER},
            {ModuleIds.DISCONNECT, "disConnect", "disConnect", ModuleIds.IM_CONTROLLER},
            {ModuleIds.SERVICE_START, "serviceStart", "serviceStart", ModuleIds.SCREEN_CAPTURE},
            {ModuleIds.START_BROWSE, "startBrowse", "dynamic", ModuleIds.DLNA_BROWSE_CONTROLLER},
            {ModuleIds.STOP_BROWSE, "stopBrowse", "dynamic", ModuleIds.DLNA_BROWSE_CONTROLLER},
            {ModuleIds.ESCAPE_XML_CHARS, "escapeXMLChars", "escapeXMLChars", ModuleIds.DLNA_CONTROLLER},
            {ModuleIds.CONNECT_TO_SERVER, "connectToServcer", "connectToServcer", ModuleIds.IM_CONTROLLER},
            {ModuleIds.SEARCH, "search", "dynamic", ModuleIds.DLNA_BROWSE_CONTROLLER},
            {ModuleIds.SET_BROWSE_LISTENER, "setBrowseListener", "dynamic", ModuleIds.DLNA_BROWSE_CONTROLLER},
            {ModuleIds.SET_IM_MSG_RECEIVER, "setIMMsgReceiver", "setIMMsgReceiver", ModuleIds.IM_CONTROLLER},
            {ModuleIds.PUSH_URL, "pushUrl", "pushUrl", ModuleIds.IM_CONTROLLER},
            {ModuleIds.REQUEST_NEW_DEVICES, "requestNewDevices", "requestNewDevices", ModuleIds.DEVICE_ADJUSTER},
            {ModuleIds.PLAY_CONTROL, "playControl", "playControl", ModuleIds.IM_CONTROLLER},
            {ModuleIds.CONNECT_TV, "connectTv", "connectTv", ModuleIds.IM_CONTROLLER},
            {ModuleIds.SET_BROWSE_INFOS_POOL_LISTENER, "setBrowseInfosPoolListener", "setBrowseInfosPoolListener", ModuleIds.DEVICE_ADJUSTER},
            {ModuleIds.PUSH_MIRROR, "pushMirror", "pushMirror", ModuleIds.IM_CONTROLLER},
            {ModuleIds.GET_BROWSE_RESULT_LISTENER, "getBrowseResultListener", "getBrowseResultListener", ModuleIds.DEVICE_ADJUSTER},
    };
    /***
     * 将每个组件的Id与其实现类的完整类名注册到组件注册表
     */
    @Override
    public void register() {
        // Each line fetches the registry through getInstance() again rather than holding it in a
        // local variable. The class names are plain strings, so the compiler does not check them,
        // and renaming or moving an implementation class requires updating the matching string
        // here.
        ComponentRegistry.getInstance().register(ModuleIds.CONNECTOR, "com.hpplay.component.protocol.connection.ConnectorImp");
        ComponentRegistry.getInstance().register(ModuleIds.BROWSE_CONTROLLER, "com.hpplay.component.browse.BrowseController");
        // PROTOCOL_UTILS owns the "static" STR_TO_MD_HASH method, and SCREEN_UTIL below owns the
        // "static" GET_REL_SCREEN_SIZE.
        ComponentRegistry.getInstance().register(ModuleIds.PROTOCOL_UTILS, "com.hpplay.component.protocol.ProtocolUtils");
        // IM_CONTROLLER is the only classBindings row built with "getInstance" instead of "new".
        // It owns ten of the twenty-one method rows, each with the method name repeated in the
        // third column.
        ComponentRegistry.getInstance().register(ModuleIds.IM_CONTROLLER, "com.hpplay.component.imsdk.IMController");
        ComponentRegistry.getInstance().register(ModuleIds.SCREEN_CAPTURE, "com.hpplay.component.screencapture.ScreenCaptureImpl");
        ComponentRegistry.getInstance().register(ModuleIds.W_DIRECT_CONTROLLER, "com.happlay.component.wifidirect.WDirectController");
        ComponentRegistry.getInstance().register(ModuleIds.PUSH_CONTROLLER, "com.hpplay.component.protocol.push.PushControllerImpl");
        ComponentRegistry.getInstance().register(ModuleIds.MIRROR_CONTROLLER, "com.hpplay.component.protocol.mirror.MirrorControllerImp");
        // DLNA_BROWSE_CONTROLLER owns all four "dynamic" method rows: START_BROWSE, STOP_BROWSE,
        // SEARCH and SET_BROWSE_LISTENER.
        ComponentRegistry.getInstance().register(ModuleIds.DLNA_BROWSE_CONTROLLER, "com.hpplay.component.dlna.DLNABrowseController");
        ComponentRegistry.getInstance().register(ModuleIds.SCREEN_UTIL, "com.hpplay.component.utils.ScreenUtil");
        // DEVICE_ADJUSTER owns three method rows: REQUEST_NEW_DEVICES,
        // SET_BROWSE_INFOS_POOL_LISTENER and GET_BROWSE_RESULT_LISTENER.
        ComponentRegistry.getInstance().register(ModuleIds.DEVICE_ADJUSTER, "com.hpplay.component.adjuster.DeviceAdjuster");
        ComponentRegistry.getInstance().register(ModuleIds.NFC_CONTROLLER, "com.hpplay.component.nfc.NFCController");
        ComponentRegistry.getInstance().register(ModuleIds.SONIC_CONTROL, "com.hpplay.component.sonic.SonicControlImp");
        // This is the last of the fourteen classBindings ids. A component added to classBindings
        // also needs a call here, or its id has no class name in the registry.
        ComponentRegistry.getInstance().register(ModuleIds.DLNA_CONTROLLER, "com.hpplay.component.dlna.DLNAControllerImp");
    }
}
