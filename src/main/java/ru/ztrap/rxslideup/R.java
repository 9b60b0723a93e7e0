package ru.ztrap.rxslideup;

public final class R {
	private R() {
	}
	
	/**
	 * Booleans are stored here
	 */
	public static final class bool {
		private bool() {
		}
		
		public final static int is_right_to_left = 0x7f050005;
	}
	
	/**
	 * String are stored here
	 */
	public static final class string {
		private string() {
		}
		
		public final static int library_slideup_android_libraryName = 0x7f0f0057;
		public final static int library_slideup_android_libraryDescription = 0x7f0f0056;
		public final static int library_slideup_android_authorWebsite = 0x7f0f0053;
		public final static int library_slideup_android_repositoryLink = 0x7f0f005c;
		public final static int library_slideup_android_libraryVersion = 0x7f0f0058;
		public final static int library_slideup_android_licenseId = 0x7f0f005a;
		public final static int library_slideup_android_owner = 0x7f0f005b;
		public final static int define_slideup_android = 0x7f0f003f;
		public final static int library_slideup_android_libraryWebsite = 0x7f0f0059;
		public final static int library_slideup_android_author = 0x7f0f0052;
		public final static int library_slideup_android_classPath = 0x7f0f0054;
		public final static int library_slideup_android_year = 0x7f0f005d;
		public final static int library_slideup_android_isOpenSource = 0x7f0f0055;
	}
}
