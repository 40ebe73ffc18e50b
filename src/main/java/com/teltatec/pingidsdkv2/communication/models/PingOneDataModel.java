/*
 * Central table of JSON key names and fixed value strings for the PingOne communication models,
 * with enums at the end for fixed sets of values. Each key is a static final String literal
 * because @SerializedName only accepts compile-time constants. Constants without public are
 * package-private, so only classes in this package, such as the Gson models beside it, can use
 * them. Every key must match the JSON text exactly, because Gson compares names case-sensitively.
 */
package com.teltatec.pingidsdkv2.communication.models;

public class PingOneDataModel {
    /**
     * Top-level keys sit directly in this class, and the nested classes group keys by payload.
     * Many strings repeat across groups: "id", for example, is ID, AUTHENTICATION.REQUEST_ID,
     * USER.USER_ID, ENVIRONMENT.ENVIRONMENT_ID, METADATA.MOBILE_DEVICE.MOBILE_DEVICE_ID and
     * DEVICE.ID. Each is its own constant, so editing one leaves the others unchanged.
     */
    public static class JSON {

        public static final String ID = "id";
        /**
         * Holds the same string as ERROR_TARGET_PAIRING_KEY and ENROLLMENT.PAIRING_KEY; all three
         * have to be changed together to stay equal.
         */
        public static final String ACTIVATION_TOKEN_KEY = "pairingKey";
        public static final String NOTIFICATION_PROVIDER = "notificationProvider";
        public static final String FCM_REGISTRATION_TOKEN_KEY = "pushToken";
        public static final String SERVER_PUBLIC_KEY = "serverPublicKey";
        public static final String JOSE_BODY_KEY = "body";
        public static final String AUTH_METHOD = "method";
        public static final String ACTIVE_DEVICES_PUBLIC_DATA = "public";
        public static final String ACTUAL="actual";
        public static final String EXPECTED="expected";
        public static final String CODE = "code";
        public static final String MESSAGE = "message";
        /**
         * The error strings mix snake_case, PascalCase and camelCase, and each must be kept
         * exactly as written to match.
         */
        public static final String ERROR_INNER_ACK_TIMEOUT = "push_confirmation_timed_out";
        public static final String ERROR_INTERNAL_ERROR_KEY = "InternalError";
        public static final String ERROR_HTTP_STATUS_ERROR = "httpStatus";
        public static final String ERROR_CODE_INTERNAL_KEY = "InternalErrorCode";
        public static final String ERROR_TARGET_PAIRING_KEY = "pairingKey";
        public static final String ERROR_TARGET_BUNDLE_ID = "bundleId";
        public static final String TARGET = "target";
        public static final String ERROR_TYPE_KEY = "type";
        public static final String DETAILS =  "details";
        public static final String USER_ACTION = "action";
        public static final String RESPONSE_STATUS = "status";
        public static final String SHOULD_RESET_SAFETY_NET_CACHE = "shouldInvalidatePosture";
        public static final String INNER_ERROR = "innerError";

        public static final String POSTURE_MODEL_NAME = "devicePosture";
        public static final String ACTIVE_DEVICES_CLASS_NAME = "devices";
        public static final String INSTALLED_APPLICATION_CLASS_NAME = "installedApplication";
        public static final String METADATA_CLASS = "metadata";
        public static final String SEND_LOGS_HEADER_NAME = "Ping-Mobile-Logs";

        /**
         * The values differ in style, with two plain lower-case words and one snake_case string,
         * so they must be compared exactly as written.
         */
        public static final class PUSH_TYPE {
            public static final String PUSH_TYPE_AUTH = "authentication";
            public static final String PUSH_TYPE_DRY = "dry";
            public static final String PUSH_TYPE_EXTRA = "extra_verification";
        }

        /**
         * jti, iat, exp and iss are registered JWT claim names and kid is a registered JOSE header
         * name; APPLICATION_ID uses "iss". JWT_ID, EXPIRES_AT, APPLICATION_ID, KID and DVC repeat
         * strings from JOSE_BODY, and FNP holds the same string as JOSE_BODY.FINGERPRINT, but each
         * is defined separately.
         */
        public static class SEND_LOGS_HEADER {
            public static final String JWT_ID = "jti";
            public static final String DVC = "dvc";
            public static final String IAT = "iat";
            public static final String EXPIRES_AT = "exp";
            public static final String APPLICATION_ID = "iss";
            public static final String SUPPORT_ID = "supportId";
            public static final String KID = "kid";
            public static final String FNP = "fnp";
            public static final String SHA256 = "sha256";
        }

        /**
         * Package-private; PingOneAuthTimeout maps its duration and startedAt fields with these
         * keys.
         */
        public static final class TIMEOUT {
            static final String DURATION = "duration";
            static final String STARTED_AT = "startedAt";
        }

        public static final class PUSH_DATA {
            public static final String AUTH_TIMEOUT_CLASS_NAME = "timeout";
            public static final String PUSH_DATA_KEY = "PingOne";
            public static final String PUSH_DATA_KEY_V1 = "pingidsdk";
            public static final String PUSH_APPS_DATA_KEY = "apps";
            /**
             * Package-private keys used by PingOneLinksModel and PingOneLinkModel. "push.check"
             * and "content-type" contain characters that are not valid in Java identifiers, so the
             * annotation is the only thing mapping them to fields.
             */
            static final String PUSH_DATA_LINKS = "_links";
            static final String PUSH_DATA_LINKS_PUSH_CHECK = "push.check";
            static final String PUSH_DATA_LINK_TYPE = "content-type";
            static final String PUSH_DATA_LINK_URL = "href";
            static final String PUSH_DATA_TYPE = "type";
            static final String PUSH_DATA_CLIENT_CONTEXT = "client-context";
            static final String PUSH_PERMISSION_ALLOW_PUSH = "allowPushNotification";
        }

        /**
         * CODE and STATUS repeat the strings of the top-level CODE and RESPONSE_STATUS.
         */
        public static final class AUTHENTICATION {
            public static final String REQUEST_ID = "id";
            public static final String STATUS = "status";
            public static final String CLIENT_CONTEXT = "clientContext";
            public static final String CODE = "code";
            public static final String USERS_ARRAY =  "users";
            public static final String USER_APPROVAL = "userApproval";
        }

        /**
         * USER holds the same string as DEVICE.DEVICE_USER, which PingOneDeviceModel uses for its
         * user field.
         */
        public static final class USER {
            public static final String USER = "user";
            public static final String USER_ID = "id";
            public static final String NAME = "name";
            public static final String USERNAME = "username";
            public static final String GIVEN_NAME = "given";
            public static final String GIVEN_FAMILY = "family";
            public static final String EMAIL = "email";
            public static final String ENVIRONMENT = "environment";
        }

        public static final class ENVIRONMENT {
            public static final String ENVIRONMENT_ID = "id";
        }

        /**
         * PUBLIC_KEY, PUBLIC_KEY_ALGORITHM, PUBLIC_KEY_ID, ENCRYPTION_PUBLIC_KEY and
         * ENCRYPTION_PUBLIC_KEY_ALGORITHM repeat the strings in METADATA.MOBILE_DEVICE; the two
         * sets are separate constants.
         */
        public static final class MOBILE_KEY_ROTATION {
            public static final String PUBLIC_KEY = "publicKey";
            public static final String PUBLIC_KEY_ALGORITHM = "publicKeyAlg";
            public static final String PUBLIC_KEY_ID = "publicKeyId";

            public static final String ENCRYPTION_PUBLIC_KEY = "encPublicKey";
            public static final String ENCRYPTION_PUBLIC_KEY_ALGORITHM = "encPublicKeyAlg";
            public static final String ENCRYPTION_PUBLIC_KEY_CHALLENGE = "encPublicKeyChallenge";
            public static final String ENCRYPTED_CHALLENGE = "encPublicKeyChallengeEncrypted";

            public static final String KEY_ROTATION_STATUS = "keyRotationStatus";
            public static final String VERIFICATION_STRING = "verificationString";
        }

        /**
         * alg, typ and kid are registered JOSE header parameter names; ALG and TYPE are
         * package-private, while KID and DVC are public.
         */
        public static class JOSE_HEADER {
            public static final String KID = "kid";
            public static final String DVC = "dvc";
            static final String ALG = "alg";
            static final String TYPE = "typ";
        }

        /**
         * ENROLLMENT is a single key that contains a dot; Gson matches it whole rather than as a
         * nested path, and PingOneEnrollmentModel depends on that.
         */
        public static class JOSE_BODY {
            public static final String JWT_ID = "jti";
            public static final String DEVICE_ID = "dvc";
            public static final String EXPIRES_AT = "exp";
            public static final String APPLICATION_ID = "iss";
            public static final String KID = "kid";
            public static final String FINGERPRINT = "fnp";
            public static final String OTP = "otp";
            public static final String ENROLLMENT = "p1.enrollment";
        }

        /**
         * REASON_TYPE is snake_case while its neighbours are camelCase, and keys must be kept as
         * written to match. TIMESTAMP here is "timestamp", unlike ATTESTATION.TIMESTAMP.
         */
        public static final class POSTURE {
            public static final String DETECTION_DELTA = "detectionDelta";
            public static final String METADATA = "metadata";
            public static final String PLAY_INTEGRITY_TIMER = "playTimer";
            public static final String SAFETYNET_TIMER = "safetynetTimer";
            public static final String CLOCK = "clock";
            public static final String DATA = "data";
            public static final String TIMESTAMP = "timestamp";
            public static final String TYPE = "type";
            public static final String REASON = "reason";
            public static final String REASON_TYPE = "reason_type";
            public static final String NONCE = "nonce";
        }

        /**
         * PingOnePostureModel uses POSTURE, APK_CERTIFICATE_DIGEST_SHA, PACKAGE_NAME and NONCE
         * from this group. TIMESTAMP holds "timestampMs", which is a different string from
         * POSTURE.TIMESTAMP.
         */
        public static final class ATTESTATION {
            public static final String EVALUATION_TYPE = "evaluationType";
            public static final String BASIC_INTEGRITY = "basicIntegrity";
            public static final String CTS_PROFILE_MATCH = "ctsProfileMatch";
            public static final String APK_DIGEST_SHA = "apkDigestSha256";
            public static final String APK_CERTIFICATE_DIGEST_SHA = "apkCertificateDigestSha256";
            public static final String NONCE = "nonce";
            public static final String TIMESTAMP = "timestampMs";
            public static final String PACKAGE_NAME = "apkPackageName";
            public static final String ADVICE = "advice";
            public static final String POSTURE = "posture";
            public static final String ERROR = "error";
            public static final String POSTURE_EXPIRATION_TIME = "postureExpirationTime";
        }

        /**
         * Package-private keys for the pairing key, status and error fields of PingOneEnrollment.
         */
        public static final class ENROLLMENT {
            static final String PAIRING_KEY = "pairingKey";
            static final String STATUS = "status";
            static final String ERROR = "error";
        }

        /**
         * Unlike the camelCase keys above, these are upper-case strings; COMPLETED here and
         * COMPLETED in FINALIZE_PAIR_VALUES are separate constants with the same text.
         */
        public static final class PAIRING_STATUS {
            public static final String PENDING_ACK = "PENDING_ACK";
            public static final String COMPLETED = "COMPLETED";
        }

        /**
         * STATUS, AUTHENTICATORS, TYPE, ERROR_MESSAGE and ERROR_CODE are camelCase, while PUSH,
         * ONE_TIME_PASSCODE and UNKNOWN hold PascalCase strings; comparison is case-sensitive, so
         * "push" would not equal PUSH.
         */
        public static final class FINALIZE_PAIR_RESPONSE {
            public static final String STATUS = "status";
            public static final String AUTHENTICATORS = "authenticators";
            public static final String TYPE = "type";
            public static final String PUSH = "Push";
            public static final String ONE_TIME_PASSCODE = "OneTimePasscode";
            public static final String UNKNOWN = "Unknown";
            public static final String ERROR_MESSAGE = "errorMessage";
            public static final String ERROR_CODE = "errorCode";
        }

        public static final class FINALIZE_PAIR_VALUES {
            public static final String COMPLETED = "COMPLETED";
            public static final String FAILED = "FAILED";
        }

        public static final class OTP_MODEL {
            public static final String SECRET = "secret";
            public static final String TOTP = "totp";
            public static final String WINDOW_STEP_SIZE = "windowStepSize";
        }

        /**
         * APPLICATION_ID here is "applicationId", unlike JOSE_BODY.APPLICATION_ID and
         * SEND_LOGS_HEADER.APPLICATION_ID, which are "iss".
         */
        public static final class CONVERGENCE {
            public static final String APPLICATION_ID = "applicationId";
            public static final String DEVICE_ID = "deviceId";
            public static final String MOBILE_DEVICE_ID = "mobileDeviceId";
            public static final String INSTALLED_APPLICATION_ID = "installedApplicationId";
            public static final String SIGNED_MIGRATION_JWT = "signedMigrationJwt";
        }

        /**
         * The *_CLASS_NAME constants are public and name the nested metadata objects, and the
         * remaining keys are package-private for models in this package. OsData maps its fields
         * with OS, and PermissionsModel with PERMISSIONS.
         */
        public static class METADATA {
            public static final String APP_CLASS_NAME = "application";
            public static final String MOBILE_DEVICE_CLASS_NAME = "mobileDevice";
            public static final String OS_CLASS_NAME = "os";
            public static final String MODEL_CLASS_NAME = "model";
            public static final String PERMISSIONS_CLASS_NAME = "permissions";
            static final String IS_LOCK_ENABLED = "lockEnabled";
            static final String NETWORK_TYPE = "networkType";
            static final String NETWORKS_INFO = "networksInfo";
            static final String API_VERSION = "apiVersion";
            static final String SDK_VERSION = "sdkVersion";
            static final String MANUFACTURER = "manufacturer";
            static final String DEVICE_LOCALE = "locale";
            static final String NAME = "name";


            public static final class PERMISSIONS {
                static final String CAMERA = "camera";
                static final String LOCATION = "location";
                static final String NOTIFICATION = "notification";
                static final String BACKGROUND_DATA = "background";
                static final String BLUETOOTH = "bluetooth";

            }

            public static final class APP {
                static final String APP_BUNDLE_ID = "bundleId";
                static final String APP_NAME = "name";
                static final String APP_VERSION = "version";
            }

            public static class OS {
                static final String OS_TYPE = "type";
                static final String OS_VERSION = "version";
            }

            public static class MODEL {
                static final String MODEL_MARKETING_NAME = "marketingName";
                static final String MODEL_NAME = "name";
            }

            /**
             * Visibility is mixed here: PUBLIC_KEY, PUBLIC_KEY_ALGORITHM and PUBLIC_KEY_ID are
             * public, and the rest are package-private.
             */
            public static final class MOBILE_DEVICE {
                static final String MOBILE_DEVICE_ID = "id";
                public static final String PUBLIC_KEY = "publicKey";
                public static final String PUBLIC_KEY_ALGORITHM = "publicKeyAlg";
                public static final String PUBLIC_KEY_ID = "publicKeyId";
                static final String ENCRYPTION_PUBLIC_KEY = "encPublicKey";
                static final String ENCRYPTION_PUBLIC_KEY_ALGORITHM = "encPublicKeyAlg";
                static final String MOBILE_DEVICE_MARKETING_NAME = "marketingName";
            }
        }

        /**
         * PingOneDeviceModel maps its fields with these keys, except its id, which uses the
         * top-level ID; both hold "id".
         */
        public static final class DEVICE {
            static final String DEVICE_STATUS = "status";
            static final String ID = "id";
            static final String DEVICE_USER = "user";
            static final String DEVICE_CREATED = "createdAt";
            static final String DEVICE_UPDATED = "updatedAt";
            static final String DEVICE_ENVIRONMENT = "environment";
            static final String DEVICE_APPLICATION = "application";
            static final String DEVICE_LOGS = "logs";
        }

        /**
         * Package-private keys for the fields of PingOneLogsModel.
         */
        public static final class LOGS {
            static final String LEVEL = "level";
            static final String RECEIVED_AT = "receivedAt";
            static final String STATUS = "status";
            static final String SUPPORT_ID = "supportId";
        }

        /**
         * INSTALLED_APP_PUSH_TOKEN holds the same string as the top-level
         * FCM_REGISTRATION_TOKEN_KEY.
         */
        public static final class INSTALLED_APPLICATION {
            static final String INSTALLED_APP_ID = "id";
            static final String INSTALLED_APP_PUSH_TOKEN = "pushToken";
        }
    }

    /**
     * In these enums each constant's name() is its value string, so renaming a constant changes
     * that value.
     */
    public enum USER_ACTION {
        APPROVE,
        DENY
    }

    /**
     * DENIED also appears in MANUAL_AUTHENTICATION_USER_ACTION, but the two enums are distinct
     * types, so their constants never compare equal.
     */
    public enum AUTHENTICATION_RESPONSE_CODE_STATUS {
        CLAIMED,
        EXPIRED,
        DENIED,
        COMPLETED
    }

    public enum AUTHENTICATION_USER_APPROVAL_VALUE {
        REQUIRED,
        NOT_REQUIRED
    }

    /**
     * Each constant carries its own string, which getName returns and which is separate from
     * name(): NETWORK_MOBILE.getName() returns "Cellular", while name() returns "NETWORK_MOBILE".
     * The strings mix capitalisation, "Wifi" against "wimax", so exact comparisons must keep it.
     */
    public enum NetworkType {
        NETWORK_UNKNOWN("Unknown"),
        NETWORK_MOBILE("Cellular"),
        NETWORK_WIFI("Wifi"),
        NETWORK_WIMAX("wimax"),
        NETWORK_OTHER("other");

        private String name;

        NetworkType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum MANUAL_AUTHENTICATION_USER_ACTION {
        APPROVED,
        DENIED
    }
}
