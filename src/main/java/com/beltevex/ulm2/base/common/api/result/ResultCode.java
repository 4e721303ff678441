/*
 * Defines the application's catalogue of result codes, pairing each constant with a numeric code
 * and a message. The message text is not taken from the literal beside each constant: getMessage
 * looks it up through I18nResourcesLoader under the key "CODE_" plus the number, and falls back to
 * "error code" if the lookup throws. The constructor runs that same lookup once while the enum
 * class initialises. toString returns the number rather than the constant name, so concatenating
 * or formatting a constant yields its code.
 */
package com.beltevex.ulm2.base.common.api.result;

import com.beltevex.ulm2.base.common.i18n.I18nResourcesLoader;

/**
 * Constants are grouped by the leading digits of their code. The first group sits in the 100xxx
 * range, and later groups run from 201xxx up to 223xxx. Every code here begins with 1 or 2, the
 * same values held by SYSTEM_EXCEPTION_START and SERVICE_EXCEPTION_START.
 */
public enum ResultCode {
    /**
     * The numeric code is the stable key for clients and for translations, so renumbering a
     * constant also changes which "CODE_" entry its message is read from.
     */
    SUCCESS(100001,"操作成功"),
    FAILED(100002,"操作失败"),
    INVALID_PARAM(100003,"参数错误"),
    MISTYPE_PARAM(100004,"参数类型错误"),
    MISSING_PARAM(100005,"缺少参数"),
    UNSUPPORTED_METHOD(100006,"方法不支持"),
    ILLEGAL_ARGUMENT(100007,"参数不合法"),
    UNSUPPORTED_DO_BACKWARD(100008,"不支持逆向转化方法"),
    UNSUPPORTED_DO_FORWARD(100009,"不支持正向转化方法"),
    OBJECT_NOT_FOUND(100010,"找不到相应的资源"),
    COPY_ERROR(100011,"实体复制出错"),
    MAPPER_ERROR(100012,"JSON反序列化出错"),
    REMOTE_CALL_ERROR(100013,"远程调用失败"),
    OBJECT_COPY_ERROR(100014,"对象转化失败"),
    INSERT_ERROR(100015,"插入数据失败"),
    SELECT_ERROR(100016,"数据不存在"),
    UPDATE_ERROR(100017,"更新数据失败"),
    ES_SEARCH_FAIL(100018,"查询失败"),
    REQUEST_TIMEOUT(100019,"请求超时"),
    MQTT_CONNECT_FAIL(100020,"MQTT连接失败"),
    MAKE_DIRECTORY_FAIL(100021,"创建目录失败"),
    /**
     * SYS_UNKNOWN takes 100999, well after the last sequential general code (100021), leaving room
     * to add general codes without colliding with it.
     */
    SYS_UNKNOWN(100999,"未知错误"),


    /**
     * Codes from 201001 onward cover login, tokens, users, departments and permissions. Several
     * entries share the same literal text but keep separate codes, and therefore separate
     * translation keys.
     */
    PASSWORD_INVALID(201001,"用户账号或密码错误"),
    CAPTCHA_INVALID(201002,"验证码错误"),
    SMS_CODE_INVALID(201003,"短信验证码错误"),
    ACCOUNT_INVALID(201004,"账户不可用"),
    TOKEN_INVALID(201005,"TOKEN失效"),
    ACCOUNT_EMPTY(201006,"账号不能为空"),
    PASSWORD_EMPTY(201007,"密码不能为空"),
    PASSWORD_TOOSIMPLE(201008,"密码过于简单，请及时修改"),
    USER_NOT_EXIST(201009,"用户不存在"),
    USER_DISABLE(201010,"用户不可用"),
    USER_TRIAL_PERIOD_HAS_EXPIRED(201011,"临时用户时间已过"),
    TOKEN_NO_AUTHZ(201012,"访问权限认证未通过"),
    TOKEN_INCORRECTCREDENTIALS(201013,"TOKEN失效"),
    TOKEN_EXPIREDCREDENTIALS(201014,"TOKEN过时"),
    TOKEN_LOCKEDACCOUNT(201015,"当前账号不可用，请联系管理员"),
    SESSION_INVALID(201016,"会话无效，请重新登陆"),
    DEPARTMENT_NOT_EXIST(201017,"部门不存在"),
    PHONE_INVALID(201018,"手机不可用"),
    ROLE_IS_USING(201019,"角色正在使用，不可删除"),
    NO_PERMISSION(201020,"没有操作权限"),
    UNLOGIN(201021,"尚未登录账号"),
    PERMISSIONGROUP_NOT_EXIST(201022,"权限不存在"),
    PERMISSIONGROUP_UPDATE_FAILED(201023,"权限更新失败"),
    PERMISSIONGROUP_IS_BEING_USE(201024,"权限正在被使用"),
    DEPARTMENT_IS_BEING_USE(201025,"部门正在被使用"),
    USER_IS_LOCKED(201026,"用户已被锁定，请联系管理员"),
    VALIDATE_CODE_FAILURE(201027,"验证码失效，请重新刷新验证码"),
    VALIDATE_CODE_ERROR(201028,"验证码错误，请重新输入"),
    OLD_PASSWORD_ERROR(201029,"原密码不正确，请重新输入"),
    PASSWORD_ARE_INCONSISTENT(201030,"密码不一致，请重新输入"),
    IDENTICAL_WITH_OLD_PASSWORD(201031,"新密码不能和原密码相同"),
    IDENTICAL_WITH_ACCOUNT(201032,"密码不能和账号名相同"),
    ALREADY_EXISTS_ACCOUNT(201033,"账号已存在"),


    /**
     * New constants should follow the block convention, where the first three digits name the area
     * and the last three count within it, for example 202001 to 202002 for asset directories.
     */
    ASSETSDIRECTORY_DISABLE(202001,"目标文件夹不可用"),
    ASSETSDIRECTORY_NOT_EXIST(202002,"目标文件夹不存在"),

    LONGITUDE_EMPTY(202101,"经度不能为空"),
    SCREEN_RT_DATA_EMPTY(202102,"没有找到相应的数据"),
    LEDDISPLAY_UUID_INVAILD(202103,"设备唯一码不可用"),

    ADDRESS_UNRECOGNIZED(203101,"地址无法识别"),
    ON_PERMISSION(203201,"对不起，您没有权限"),
    EXISTING_PROJECT_MANAGER(203202,"项目管理员已存在"),
    UNAVAILABLE_UNIQUE_CODE(203203,"唯一码不可用"),
    INCORRECT_DEVICE_TYPE(203204,"设备类型有误"),
    PROJECT_NOT_FOUND(203205,"项目不存在"),
    PROJECT_EXIST_DEVICE(203206,"项目下存在设备，删除失败"),
    GROUP_EXIST_DEVICE(203207,"分组中有设备，需要先将设备挪到其他分组中后，才能进行删除操作"),
    DEVICE_PRIMARY_DISABLE(203208,"该设备没有启用"),
    GROUP_BE_USED_IN_STRATEGY(203209,"该分组正被策略使用中，无法操作"),
    GROUP_NOT_FOUND(203210,"分组不存在"),

    DEVICE_MAP_OBJECT(204101,"设备映射失败"),
    DEVICE_MAP_MSGOBJECT(204102,"设备映射消息体"),
    DEVICE_NOT_FOUND(204103,"设备不存在"),
       DEVICE_UUID_INVAILD(204104,"设备唯一码不可用"),
         DEVICE_LAMP_POLE_NOT_FOUND(204105,"灯杆不存在"),
         UPLOAD_FILE_FORMAT_ERROR(204106,"上传文件格式不正确"),
         UUID_FORMAT_ERROR(204107,"导入失败，唯一码请设为文本格式"),
         UPLOAD_FILE_IS_EMPTY(204108,"导入失败，上传为空文件"),
         UUID_IS_EXIST(204109,"唯一码已存在"),
        UUID_IS_USED(204110,"唯一码正在被使用"),
        NO_PERMISSION_WITH_PROJECT_AND_GROUP(204111,"您没有权限操作该项目或分组"),
        WIRELESS_UUID_INVALID(204112,"RFID唯一码不可用"),
        UUID_INVALID(204113,"唯一码不可用"),
        NO_BIND_GATEWAY(204114,"尚未绑定网关"),
        NO_BIND_LIGHT_GATEWAY(204115,"尚未绑定PLC集中控制器"),
        NO_UPDATE_NO_CREATE_BY(204116,"非确认人不可修改"),
        DEVICE_OFFLINE(204117,"设备已离线"),
        DEVICE_STATE_CODE_NOT_FOUND(204118,"设备状态编码不存在"),
        DEVICE_UUID_EXIST(204119,"该sn设备已存在"),
        DEVICE_COMMAN_FAIL(204120,"下发指令失败"),

    OSS_MINIO_BUCKET_EXIST(205101,"该存储桶已经存在"),
    OSS_MINIO_UPLOAD_FAILED(205102,"上传文件失败"),
    OSS_MINIO_PRESIGNED_FAILED(205103,"获取预览图失败"),
    NO_ASSOCIAT_GATEWAY(205104,"尚未关联网关"),
         OSS_MINIO_UPLOAD_FORMAT_FAILED(205105,"上传文件格式不正确"),

    CAMARE_IP_REPEAT(206101,"IP已存在"),
    CAMARE_NAME_REPEAT(206102,"名称已存在"),
    CAMARE_SETTING_FAIL(206103,"设置失败"),
    CAMERA_CONFIG_DETAIL(206104,"请配置该摄像头"),
    CAMERA_CONFIG_FAIL_OR_DEVICE_OFFICE(206105,"设备已离线或配置有误"),
    CAMERA_LIVE_FAIL(206106,"获取监控画面失败"),
    CAMERA_SNAPSHOT_FAIL(206107,"获取截图失败"),

    NO_LIGHT_GATEWAY_ID(207101,"请选择正确的灯具网关"),
    GATEWAY_IS_USED(207103,"网关正被使用，无法删除"),
    ENABLE_STRATEGY_FAIL(207105,"策略启用失败"),
    OPERATE_FAIL(207106,"操作失败"),
    STRATEGY_IS_USED_4_NO_OPERATE(207107,"策略正被使用，无法操作"),
    STRATEGY_NOT_EXIST(207108,"策略不存在"),
    STRATEGY_NO_BIND_DEVICE(207109,"策略未绑定设备"),
    TIME_NODE_MUST_BE_EVEN(207110,"同一类型的时间节点必须是偶数"),

    SYSTEMMODULE_NOT_FOUND(208101,"系统模块不存在"),
        SYSTEMMODULE_IS_EXIST(208102,"该系统模块已存在"),

    LAMPPOLE_GATEWAY_UUID_INVAILD(209101,"灯杆网关唯一码不可用"),
    LAMPPOLE_GATEWAY_NOT_FOUND(209102,"灯杆不存在"),

    START_CHARGING_FAILED(210101,"启动充电失败"),
    ORDER_IS_NOT_EXIST(210102,"订单不存在"),
    LAMP_POLE_IS_USED(210103,"操作失败，灯杆已存在设备"),
    CARD_IS_USED(210104,"操作失败，该卡已绑定用户"),
    CARD_IS_USING(210105,"操作失败，该卡正在使用中"),
    RECHARGE_FAILED(210106,"充值失败"),
    CHARGING_CARD_NOT_ACTIVATED(210107,"充电卡未激活，需激活后使用"),
    INSUFFICIENT_BALANCE(210108,"充电卡余额不足"),
    EXIST_OUTSTANDING_ORDERS(210109,"存在未结算订单"),
    PAYMENT_ORDER_FAILED(210110,"支付失败"),
    CHARGING_CARD_IS_NOT_EXIST(210111,"充电卡不存在"),
    CHARGING_CARD_NOT_USING(210112,"充电卡未在使用中"),
    CHARGING_CARD_AMOUNT_EXCEED_MAX(210113,"最大不能超过99999999999999.99元"),

    TASK_IS_EXIST(211101,"设备已有该策略"),
    TXT_IS_ERROR(211102,"只可以上传一个文本"),
    MUSIC_IS_ERROR(211103,"同一策略不允许音乐素材和文本素材同时存在"),
    CONNOT_DEL_STRATEGY(211104,"策略生效中不可删除"),
    XC900_ADD_BROADCAST_FAIL(211105,"新增失败"),
        XC900_SET_VOLUME_FAIL(211106,"设置音量失败"),
        XC900_UPLOAD_FAIL(211107,"上传文件失败"),

    DEVICE_ALARM_IP_REPEAT(212101,"IP已存在"),

    MANHOLE_COVER_UUID_INVALID(213101,"井盖唯一码不可用"),
    TRASH_UUID_INVALID(214101,"垃圾桶唯一码不可用"),

    OVER_MAX_DOMAIN_LEVEL(216101,"区域级别不能超过四级"),
    CHOOSE_FOUR_LEVEL(216102,"区域请选择四级区域"),
    DOMAIN_NOT_FOUND(216103,"区域不存在"),
    DOMAIN_IS_USED(216104,"该区域被使用中，删除失败"),

    ALREADY_HAVE_HANDLER(217101,"当前已有处理人，不能再次分配"),

    LOGIN_COLOR_FAILE(218101,"跳转失败"),
    CREATE_LED_ACCOUNT_FAIL(218102,"创建户外屏账户失败"),

    ASSET_IS_USER(219101,"删除资产被使用中，删除失败"),
    ASSET_NAME_IS_REPEAT(219102,"规格型号已有，新增失败"),

    NODE_CODE_REPEAT(220101,"通讯编码已被使用"),
    NO_NETWORK(220102,"灯控平台网络不通，请重试"),
    NODE_CODE_FORMAT_ERROR(220103,"通讯编码格式错误"),
    ZIGBEE_INFO_NOT_CONFIGURED(220104,"未配置灯控平台token信息"),

    /**
     * DIS_CONNECT (121001) and NO_AUTHORIZATION (122001) are declared between the 220xxx and
     * 223xxx groups. Declaration order, and so ordinal() and values(), therefore does not follow
     * numeric order.
     */
    DIS_CONNECT(121001,"无法连接目标设备"),

    NO_AUTHORIZATION(122001,"授权配置文件有误"),

    DEVICE_EXIT(223001,"当前设备已绑定其它感知源"),
    PERCEPTION_NOT_LOGIN(223002,"请先登录感知源"),
    PERCEPTION_NOT_EXIT(223003,"感知源不存在"),
    PERCEPTION_CLOSE_META(223004,"请先关闭元数据采集功能"),
    PERCEPTION_CLOSE_EVENT(223005,"请先关闭事件告警功能"),
    PERCEPTION_NOT_SUPPORT_CLOSE(223006,"暂不支持关闭事件告警功能"),
    PERCEPTION_CALL_MANAGER(223007,"感知源功能调用失败，请联系管理员"),
    PERCEPTION_OPERATE_FAIL(223008,"感知源操作失败，请联系管理员"),
    PERCEPTION_LOGIN_OUT(223009,"请先退出感知源"),
    PERCEPTION_LOGIN_FAIL(223010,"登录失败"),
    PERCEPTION_LOGIN_OUT_FAIL(223011,"退出登录失败"),
    PERCEPTION_OPEN_CAPTURE(223012,"开启抓拍异常"),
    PERCEPTION_CLOSE_CAPTURE(223013,"关闭抓拍异常"),
    PERCEPTION_ACTION_ANALYSIS(223014,"开启事件告警异常"),


    /**
     * RESERVER closes the constant list with a semicolon, which the enum syntax needs before the
     * static fields and members that follow. Any new constant must go above it.
     */
    RESERVER(299999,"预留");



    /**
     * 属于系统层的异常Code
     */
    @SuppressWarnings("unused")
    public static final Integer SYSTEM_EXCEPTION_START = 1;
    /**
     * 属于Service层的异常Code
     */
    @SuppressWarnings("unused")
    public static final Integer SERVICE_EXCEPTION_START = 2;

    /**
     * Numeric code returned by getCode and toString. It is boxed, and toString dereferences it, so
     * it must be set before any of those calls.
     */
    private final Integer code;
    /**
     * Holds the result of the single lookup made during construction.
     */
    private final String message;

    // 消息文本由国际化资源按 "CODE_" + code 加载，构造参数中的消息不被使用
    ResultCode(Integer code, String message) {
        // The code must be assigned before the lookup on the next line. If the two lines were
        // swapped, the key would be built from a null code as "CODE_null".
        this.code = code;
        this.message = getMessage();
    }

    /**
     * Each call performs a new resource lookup instead of returning the stored field. For example,
     * SUCCESS resolves the key "CODE_100001", so the text follows whatever the loader returns at
     * that moment.
     */
    public String getMessage() {
        // Any exception from the loader is absorbed here, so callers of getMessage never see a
        // failure from the resource lookup, including the one made during enum initialisation.
        try {
            return I18nResourcesLoader.getMessage( "CODE_" + code);
        }catch (Exception e) {
            return "error code";
        }
    }

    @Override
    public String toString() {
        return code.toString();
    }

    /**
     * Returns the boxed numeric code, for example 201005 for TOKEN_INVALID.
     */
    public Integer getCode() {
        return code;
    }
}
