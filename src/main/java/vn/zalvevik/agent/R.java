package vn.zalvevik.agent;

/** Resource identifiers. */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f020001;
        public static int accessibility_description = 0x7f020000;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_agent = 0x7f010000;
    }

    public static final class xml {
        private xml() {
        }

        public static int accessibility_service_config = 0x7f040000;
        public static int device_admin_receiver = 0x7f040002;
        public static int data_extraction_rules = 0x7f040001;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f030000;
    }
}
