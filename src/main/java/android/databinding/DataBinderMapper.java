/*
 * Maps layouts to binding objects and binding ids to property names. getLayoutId turns a view tag
 * such as "layout/activity_main_0" into a layout resource id, or 0 if nothing matches.
 * getDataBinder switches on that id and calls the matching binding class's bind with the view and
 * component. convertBrIdToString turns an integer id back into its name through the sKeys table,
 * whose order follows the BR constants.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  /**
   * Unknown layout ids fall out of the switch and return null, so callers must handle a null
   * binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.nortavo.taxwisdom.R.layout.activity_add_sub_firm:
                    return com.nortavo.taxwisdom.databinding.ActivityAddSubFirmBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_login:
                    return com.nortavo.taxwisdom.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_main:
                    return com.nortavo.taxwisdom.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_perfact_info:
                    return com.nortavo.taxwisdom.databinding.ActivityPerfactInfoBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_register:
                    return com.nortavo.taxwisdom.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_updata_pass_word:
                    return com.nortavo.taxwisdom.databinding.ActivityUpdataPassWordBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_updata_user_info:
                    return com.nortavo.taxwisdom.databinding.ActivityUpdataUserInfoBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_user_info:
                    return com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.activity_wddd:
                    return com.nortavo.taxwisdom.databinding.ActivityWdddBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.grzx_fragment:
                    return com.nortavo.taxwisdom.databinding.GrzxFragmentBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.sub_add_fragment:
                    return com.nortavo.taxwisdom.databinding.SubAddFragmentBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.wddd_ist_item:
                    return com.nortavo.taxwisdom.databinding.WdddIstItemBinding.bind(view, bindingComponent);
                case com.nortavo.taxwisdom.R.layout.zsgl_fragment:
                    return com.nortavo.taxwisdom.databinding.ZsglFragmentBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * Returns null for every input, so binding a layout from several root views yields no binding
   * here.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * A null tag returns 0, the same value as an unmatched tag, so 0 means "no layout".
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // The switch on hashCode narrows the choice cheaply, and each case then confirms the exact
    // string with equals. A different tag whose hash collides falls through to break and returns
    // 0. Only tags ending in "_0" are listed, so other suffixes of the same layout also return 0.
    switch(code) {
      case -1554881050:  {
        if(tag.equals("layout/wddd_ist_item_0")) {
          return com.nortavo.taxwisdom.R.layout.wddd_ist_item;
        }
        break;
      }
      case 1721413664:  {
        if(tag.equals("layout/activity_perfact_info_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_perfact_info;
        }
        break;
      }
      case 423753077:  {
        if(tag.equals("layout/activity_main_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_main;
        }
        break;
      }
      case 2013163103:  {
        if(tag.equals("layout/activity_register_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_register;
        }
        break;
      }
      case -237232145:  {
        if(tag.equals("layout/activity_login_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_login;
        }
        break;
      }
      case -1069079741:  {
        if(tag.equals("layout/sub_add_fragment_0")) {
          return com.nortavo.taxwisdom.R.layout.sub_add_fragment;
        }
        break;
      }
      case -12633678:  {
        if(tag.equals("layout/grzx_fragment_0")) {
          return com.nortavo.taxwisdom.R.layout.grzx_fragment;
        }
        break;
      }
      case -325383064:  {
        if(tag.equals("layout/activity_user_info_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_user_info;
        }
        break;
      }
      case 82178807:  {
        if(tag.equals("layout/activity_add_sub_firm_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_add_sub_firm;
        }
        break;
      }
      case 36518266:  {
        if(tag.equals("layout/activity_updata_pass_word_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_updata_pass_word;
        }
        break;
      }
      case 2084057380:  {
        if(tag.equals("layout/activity_updata_user_info_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_updata_user_info;
        }
        break;
      }
      case 2086185501:  {
        if(tag.equals("layout/zsgl_fragment_0")) {
          return com.nortavo.taxwisdom.R.layout.zsgl_fragment;
        }
        break;
      }
      case 712656585:  {
        if(tag.equals("layout/activity_wddd_0")) {
          return com.nortavo.taxwisdom.R.layout.activity_wddd;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * Ids outside the table, such as a negative id or 39 and above, return null. Example: id 1 gives
   * sKeys[1] = "adapter", which matches BR.adapter = 1.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    /**
     * Each position must equal the BR constant of the same name, from "_all" at 0 to "wdddentity"
     * at 38. Adding, removing or reordering an entry without changing BR the same way makes
     * convertBrIdToString return wrong names.
     */
    static String[] sKeys = new String[]{
        "_all",
        "adapter",
        "addZsubmodel",
        "address",
        "addsubfirmevent",
        "addsubfirmmode",
        "addzsubevent",
        "areaName",
        "birthday",
        "companyId",
        "companyName",
        "dYtime",
        "dmoney",
        "dpayType",
        "dtime",
        "dtype",
        "duseTime",
        "email",
        "gender",
        "idcard",
        "logingetModel",
        "logingetentity",
        "logingetmeodel",
        "perfactinfoevent",
        "perfactinfomode",
        "phone",
        "realName",
        "registeruserevent",
        "registerusermodel",
        "string",
        "updatapassevent",
        "updatapassmodel",
        "updatauserinfoevent",
        "updatauserinfomodel",
        "user",
        "userName",
        "userevent",
        "validPeriod",
        "wdddentity"};
  }
}
