/*
 * Maps layout resource ids to the data-binding classes of nine layouts. A static table turns each
 * R.layout id into a local code from 1 to 9. getDataBinder looks that code up, requires the root
 * view's tag to equal "layout/<name>_0" and constructs the matching binding, throwing when the tag
 * is absent or different. getLayoutId runs the table backwards through LAYOUT_NAMES,
 * convertBrIdToString names the two known variable ids, and collectDependencies chains in the
 * library's base-adapter mapper.
 */
package cc.calraria.stormmedia;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.calraria.stormmedia.databinding.CommentTabItemBindingImpl;
import cc.calraria.stormmedia.databinding.MemberInfoLayoutBindingImpl;
import cc.calraria.stormmedia.databinding.MemberMainLayoutNewBindingImpl;
import cc.calraria.stormmedia.databinding.MemberPageTabItemBindingImpl;
import cc.calraria.stormmedia.databinding.NewsinfoLayoutNewBindingImpl;
import cc.calraria.stormmedia.databinding.ReadingHistoryFragmentBindingImpl;
import cc.calraria.stormmedia.databinding.SearchKeywordFgtBindingImpl;
import cc.calraria.stormmedia.databinding.SearchPageTabItemBindingImpl;
import cc.calraria.stormmedia.databinding.UserOptionFgtBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the layout
   * is not handled here. Each code also indexes LAYOUT_NAMES, whose slot 0 is null.
   */
  private static final int LAYOUT_COMMENTTABITEM = 1;

  private static final int LAYOUT_MEMBERINFOLAYOUT = 2;

  private static final int LAYOUT_MEMBERMAINLAYOUTNEW = 3;

  private static final int LAYOUT_MEMBERPAGETABITEM = 4;

  private static final int LAYOUT_NEWSINFOLAYOUTNEW = 5;

  private static final int LAYOUT_READINGHISTORYFRAGMENT = 6;

  private static final int LAYOUT_SEARCHKEYWORDFGT = 7;

  private static final int LAYOUT_SEARCHPAGETABITEM = 8;

  private static final int LAYOUT_USEROPTIONFGT = 9;

  /**
   * Sized for the nine entries put in the static block; keys are R.layout ids and values are the
   * local codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  /** Layout names by the local codes above. */
  private static final String[] LAYOUT_NAMES = {null, "comment_tab_item", "member_info_layout",
      "member_main_layout_new", "member_page_tab_item", "newsinfo_layout_new", "reading_history_fragment",
      "search_keyword_fgt", "search_page_tab_item", "user_option_fgt"};

  static {
    // An entry here with a new code but no LAYOUT_NAMES slot at that index would make getLayoutId
    // index past the array. A code with no case in getDataBinder would make it return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.comment_tab_item, LAYOUT_COMMENTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.member_info_layout, LAYOUT_MEMBERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.member_main_layout_new, LAYOUT_MEMBERMAINLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.member_page_tab_item, LAYOUT_MEMBERPAGETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.newsinfo_layout_new, LAYOUT_NEWSINFOLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.reading_history_fragment, LAYOUT_READINGHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.search_keyword_fgt, LAYOUT_SEARCHKEYWORDFGT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.search_page_tab_item, LAYOUT_SEARCHPAGETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.calraria.stormmedia.R.layout.user_option_fgt, LAYOUT_USEROPTIONFGT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view,
      int layoutId) {
    // An unlisted layoutId gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag is rejected with a RuntimeException before any layout-specific check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMENTTABITEM: {
          // Only the exact root tag "layout/comment_tab_item_0" is accepted; any other value
          // throws IllegalArgumentException naming the layout and the tag received. The eight
          // cases below follow the same pattern.
          if ("layout/comment_tab_item_0".equals(tag)) {
            return new CommentTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERINFOLAYOUT: {
          if ("layout/member_info_layout_0".equals(tag)) {
            return new MemberInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERMAINLAYOUTNEW: {
          if ("layout/member_main_layout_new_0".equals(tag)) {
            return new MemberMainLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_main_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERPAGETABITEM: {
          if ("layout/member_page_tab_item_0".equals(tag)) {
            return new MemberPageTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_page_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSINFOLAYOUTNEW: {
          if ("layout/newsinfo_layout_new_0".equals(tag)) {
            return new NewsinfoLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newsinfo_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGHISTORYFRAGMENT: {
          if ("layout/reading_history_fragment_0".equals(tag)) {
            return new ReadingHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHKEYWORDFGT: {
          if ("layout/search_keyword_fgt_0".equals(tag)) {
            return new SearchKeywordFgtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_keyword_fgt is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPAGETABITEM: {
          if ("layout/search_page_tab_item_0".equals(tag)) {
            return new SearchPageTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_page_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USEROPTIONFGT: {
          if ("layout/user_option_fgt_0".equals(tag)) {
            return new UserOptionFgtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_option_fgt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for every listed layout the array form returns null once the
      // first view's tag is present.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tag of a layout is "layout/<name>_0": its layout id, 0 for a layout not listed here.
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      // Rebuilds each root tag from the table. For the entry whose value is 9, LAYOUT_NAMES[9] is
      // "user_option_fgt", giving "layout/user_option_fgt_0", and a matching tag returns
      // R.layout.user_option_fgt. A null or unknown tag matches nothing and yields 0.
      if (("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i)] + "_0").equals(tag)) return layoutId;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than BR._all and BR.title maps to null.
    return localId == BR._all ? "_all" : localId == BR.title ? "title" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list is sized for its one entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
