#!/usr/bin/env python3
"""Lists the layout faults of src/main/res/layout (or of the files named): a LinearLayout with no orientation, a
match_parent view ahead of others in a LinearLayout, and three or more views with no place in a FrameLayout,
RelativeLayout or ConstraintLayout. Run from the repository root: python3 tools/layout-faults.py"""
import sys, glob, os
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
REL = ('layout_above', 'layout_below', 'layout_toStartOf', 'layout_toEndOf', 'layout_toLeftOf', 'layout_toRightOf',
       'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentStart', 'layout_alignParentEnd',
       'layout_alignParentLeft', 'layout_alignParentRight', 'layout_centerInParent', 'layout_centerVertical',
       'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom', 'layout_alignStart', 'layout_alignEnd',
       'layout_alignBaseline', 'layout_alignLeft', 'layout_alignRight')

def kind(tag):
    t = tag.split('.')[-1]
    if t in ('LinearLayout',) or t.endswith('LinearLayout'): return 'linear'
    if t in ('FrameLayout', 'merge') or t.endswith('FrameLayout') or t == 'CardView': return 'frame'
    if t.endswith('RelativeLayout'): return 'relative'
    if t.endswith('ConstraintLayout'): return 'constraint'
    return None

def placed(c, k):
    a = c.attrib
    if c.tag in ('ViewStub', 'include', 'androidx.constraintlayout.widget.Guideline') and k != 'constraint': return True
    if a.get(A + 'visibility') in ('gone', 'invisible'): return True
    if k == 'frame': return A + 'layout_gravity' in a or A + 'layout_marginTop' in a or A + 'layout_margin' in a
    if k == 'relative': return any(A + r in a for r in REL)
    if k == 'constraint': return c.tag.endswith('Guideline') or any(x.startswith(P + 'layout_constraint') for x in a)
    return True

def check(path):
    out = []
    root = ET.parse(path).getroot()
    for v in root.iter():
        k, ch = kind(v.tag), list(v)
        if not k or len(ch) < 2: continue
        if k == 'linear':
            vertical = v.attrib.get(A + 'orientation') == 'vertical'
            if A + 'orientation' not in v.attrib: out.append('LinearLayout %s has no orientation' % v.attrib.get(A + 'id', '(root)'))
            dim = A + ('layout_height' if vertical else 'layout_width')
            for c in ch[:-1]:
                if c.attrib.get(dim) in ('match_parent', 'fill_parent') and A + 'layout_weight' not in c.attrib:
                    out.append('%s match_parent ahead of others in %s' % (c.attrib.get(A + 'id', c.tag), v.attrib.get(A + 'id', '(root)')))
        else:
            free = [c for c in ch if not placed(c, k)]
            if len(free) >= 3: out.append('%d views with no place in %s %s' % (len(free), k, v.attrib.get(A + 'id', '(root)')))
    return out

files = sys.argv[1:] or sorted(glob.glob('src/main/res/layout*/*.xml'))
n = 0
for f in files:
    for line in check(f):
        print('%s: %s' % (os.path.basename(f), line)); n += 1
print('%d faults' % n)
