#!/usr/bin/env python3
"""git merge driver for tools/excluded.txt: a file leaves the list when either side took it out, and
enters it when either side added it. usage (git): merge-excluded.py %O %A %B  (writes %A)"""
import sys

base, ours, theirs = (set(l.rstrip('\n') for l in open(p, encoding='utf-8')) for p in sys.argv[1:4])
kept = (base & ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w', encoding='utf-8').write(''.join(l + '\n' for l in sorted(x for x in kept if x)))
