package util.asset;

/**
 * <p>
 * AdUriに装填しておくパラメータのヘルパークラス.
 * <p>
 * Helper class of parameter to be loaded in AdUri.
 * 
 */
public enum AdUriParam {
	/**
	 * スキーマを保持するためのパラメータ.
	 * <p>
	 * Parameter to hold the schema.
	 */
	ADSCHEME("NendAdScheme"),

	/**
	 * 権限を保持するためのパラメータ.
	 * <p>
	 * Parameter to hold the authority.
	 */
	ADAUTHORITY("NendAdAuthority"),

	/**
	 * パスを保持するためのパラメータ.
	 * <p>
	 * Parameter to hold the path.
	 */
	ADPATH("NendAdPath"),

	/**
	 * パラメータを保持するためのパラメータ.
	 * <p>
	 * The parameters to hold the parameters.
	 */
	ADPARAMETER("NendAdParameter"),

	/**
	 * オプトアウト用URLを保持するためのパラメータ.
	 * <p>
	 * Parameter to hold the URL for opt-out.
	 */
	OPT_OUT_URL("NendOptOutUrl"),

	/**
	 * オプトアウト用画像URLを保持するためのパラメータ.
	 * <p>
	 * Parameter to hold the image URL for the opt-out.
	 */
	OPT_OUT_IMAGE_URL("NendOptOutImageUrl");

	/**
	 * パラメータ値.
	 * <p>
	 * Parameter value.
	 */
	private String value;

	/**
	 * <p>
	 * 値を指定して構築.
	 * <p>
	 * By specifying a value as a structure.
	 */
	private AdUriParam(String value) {
		this.value = value;
	}

	/**
	 * <p>
	 * Getter メソッド.
	 * <p>
	 * Getter method.
	 * 
	 * @return パラメータ値
	 *         <p>
	 *         Parameter value
	 */
	public String getValue() {
		// Returns the key string, not the enum name; for example, ADPATH gives "NendAdPath".
		return this.value;
	}
}
