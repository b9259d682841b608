/*
 * A WeiboStatus whose text labels the comment list's load-more row.
 */
package unnamed;

public final class MoreTipItem extends WeiboStatus
{
  private static final long serialVersionUID = -8846150665668680502L;

  MoreTipItem(String more)
  {
    this.text = more;
  }
}
