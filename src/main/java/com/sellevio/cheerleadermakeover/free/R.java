package com.sellevio.cheerleadermakeover.free;

public final class R {
	private R() {
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static int ic_launcher = 2131492864;
	}

	public static final class string {
		private string() {
		}

		public static int admob_id = 2131623964;
		public static int app_name = 2131623966;
		public static int privacy_policy_url = 2131624006;
	}

	public static final class xml {
		private xml() {
		}

		public static int file_qiguo_paths = 2131820545;
		public static int network_security_config = 2131820547;
	}

}
