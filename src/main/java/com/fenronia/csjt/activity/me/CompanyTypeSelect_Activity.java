package com.fenronia.csjt.activity.me;

/**
 * 公司类型: picks one of the company types UserInfoDetail_Activity saves as codes 1 to 4, on the
 * same list screen as the company scale.
 */
public class CompanyTypeSelect_Activity extends CompanyScale_Activity {

    @Override
    protected String[] items() {
        // The order matters: the position gives the code, with 私有企业 first.
        return new String[]{"私有企业", "国有企业", "外企独资", "中外合资"};
    }

    @Override
    protected String defaultTitle() {
        return "公司类型";
    }
}
