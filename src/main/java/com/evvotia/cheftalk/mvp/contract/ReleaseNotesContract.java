package com.evvotia.cheftalk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 展示 {@link IView} 的用法
 * <p>
 * Contract最顶层的是BaseView，实际使用过程中一般是Ｖ实现必要的View。
 * <p>
 * 例如：
 * 新建一个页面：我们将页面的View定义为接口，并实现Ｖ必要的接口，然后ＶFragment继承V实现V接口
 * 即如下模式：（模板代码可在androidStudio中 File->setting(ctrl+alt+s)->Editor->FileandCodeTemplates->searchMVPArms 查看和修改）
 * public interface PageContract{
 * interface View implements V{
 * ...methods
 * }
 * interface Model implements M{
 * ...methods
 * }
 * }
 * public class PageFragment implements Page.View{
 * ....
 * }
 * <p>
 * <p>
 * 尽量做好接口之间的隔离定义。如果能明确使用范围和目的，代码就可以保持干净，易读
 * 比如有图片传输，建立一个PagePresenter作为协调代码编写，如下：
 * public class PagePresenter implements Page.Presenter{}
 * <p>
 * 如果不需要相关的协调代码，又会与页面功能相关的代码独立出来编写，建立一个Management插件即可
 * public interface ManagementContract{
 * interface View implements V{
 * ...methods
 * }
 * <p>
 * interface Model implements M{
 * ...methods
 * }
 * <p>
 * interface Presenter implement P{
 * ...methods
 * }
 * }
 * <p>
 * ================================================
 */
public interface ReleaseNotesContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Model为当前Activity的公共类,用于giek与p层的交互,例如:提交数据给服务器等
    interface Model extends IModel {

    }
}
