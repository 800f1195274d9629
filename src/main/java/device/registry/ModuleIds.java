/*
 * Holds the string keys that the registry uses to name every component class and every exposed
 * component method. Each constant appears exactly once as the first column of a row in
 * ModuleRegistry: fourteen as component ids in classBindings and twenty-one as method ids in
 * methodBindings. Changing a value changes the key under which ModuleRegistry.register stores the
 * component. Adding a constant has no effect until a binding row, and for a component a register
 * call, uses it.
 */
package device.registry;

/**
 * 本类定义了组件注册表中管理的所有的类和方法的id
 * 使用方法：每个组件的id为一个32位的16进制大写字母组合的字符串，用于唯一标记该组件
 */
public class ModuleIds {
    /**
     * Ids from here down to the blank line mix component ids, such as DEVICE_ADJUSTER and
     * CONNECTOR, with method ids, such as SET_INFOS and SEARCH, so the row in ModuleRegistry, not
     * the position here, tells which kind each one is.
     */
    public static final String SET_INFOS = "53F3D05946F79A5006A8E5569E344DCC";
    public static final String REQUEST_NEW_DEVICES = "52D2A158F93972986496FB8AC7EE672C";
    public static final String SET_BROWSE_INFOS_POOL_LISTENER = "3A2E9EDE11C4D04E70649EF3CB06FFAD";
    public static final String GET_BROWSE_RESULT_LISTENER = "B2C22E879D5158F81803EA0095FF7B1D";
    public static final String DEVICE_ADJUSTER = "052D425676F126A8A25147D9F98FE4F7";
    public static final String SERVICE_START = "35B90696EE9C2026579CE8EBDA7391F9";
    public static final String SEARCH = "E6CC97817FACCB3A92B6573FA4023A7C";
    public static final String W_DIRECT_CONTROLLER = "0D39C3A6EA3BD1AE358BBB3EBD743FC3";
    public static final String NFC_CONTROLLER = "CFAD10BE8F959E09898F5658C3065C24";
    public static final String SET_BROWSE_LISTENER = "C2D034B9AB3A4DB5C8034763D2A40B58";
    public static final String START_BROWSE = "C9070BC00676DF1920ABA9E318DA2D73";
    public static final String STOP_BROWSE = "F05FAFBB9895DCA991391229E0A5DDAF";
    /**
     * Method id whose binding row marks it "static" and ties it to PROTOCOL_UTILS, so it is called
     * on that component's class rather than on a built instance.
     */
    public static final String STR_TO_MD_HASH = "A0ACD5D349DDA20884CA63779FD6FE1F";
    public static final String IM_CONTROLLER = "6E9223BFCEEEDF451ACB44D130E830BD";
    public static final String BROWSE_CONTROLLER = "50864AD7EE4B3A3BC9253C4CE7EBB55C";
    public static final String PUSH_CONTROLLER = "3B5B9CF21B1389F9929454313D455A51";
    public static final String MIRROR_CONTROLLER = "C0621B15996CEEC4E9996C843BFB3A59";
    public static final String CONNECTOR = "C78BFFFD55819CAEC2AAEF8BAB82DA5A";
    public static final String SCREEN_CAPTURE = "611AA009C976C187CCF7D33B09C321D4";
    public static final String DLNA_CONTROLLER = "B1F46D77496F190485B51E2EAA834265";
    public static final String GET_REL_SCREEN_SIZE = "EF9BCB2ED01D523E8A05045BE0B51103";
    public static final String SCREEN_UTIL = "6B55F593E54DF26127B756B8406421A8";
    public static final String DLNA_BROWSE_CONTROLLER = "C9A85A51F315BA48010762990EC83F0A";

    /**
     * PROTOCOL_UTILS and SONIC_CONTROL are component ids; the rest of this group are method ids,
     * most of them owned by IM_CONTROLLER.
     */
    public static final String PROTOCOL_UTILS = "583717D2AB35F89DA2DA37CA786D61CE";
    public static final String SONIC_CONTROL = "0659E74D5AD9B7041D071577472F03D7";
    public static final String ESCAPE_XML_CHARS = "E8432C8292C9896773592902EFD20CAD";
    public static final String IS_CONNECTED = "F3F85A52D12C14C7E77AB545D05D65C6";
    public static final String PLAY_STATE = "70E8BEF0D9F733801D52B2BF283602FD";
    public static final String DISCONNECT = "E5A0110492B09C698310FD6738BA1A6B";
    public static final String CONNECT_TO_SERVER = "149F754151D6A2058CB42913441AEA19";
    public static final String SET_IM_MSG_RECEIVER = "AB500121B62061D9EA6941F4E98F1F50";
    public static final String PUSH_URL = "66D9192818B7B390BB1D33C5C46CA767";
    public static final String PLAY_CONTROL = "262B9DDFC535B787E926BB4D91B0481C";
    public static final String CONNECT_TV = "1291A75823F08964E4C79417BB7B0C7A";
    public static final String PUSH_MIRROR = "691977C52F0C205117D05CBBEA558E68";


}
